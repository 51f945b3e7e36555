/*
 * Drives the intro's three-page ViewPager in Robolectric. Tapping next moves one page. Reaching
 * the last page, by tap or by setting the page directly, hides next and shows get-started, and
 * leaving it brings next back. Both get-started and the back key start MainActivity and finish the
 * intro. nextScreen reads the app's queue of started activities.
 */
package com.obvador.drawsketch.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obvador.drawsketch.MainActivity;
import com.obvador.drawsketch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro pages. */
@RunWith(RobolectricTestRunner.class)
public class Intro_ActivityTest {

    /**
     * Each call takes one intent off the queue of started activities, so a second call sees only
     * later starts. It gives null when nothing was started.
     */
    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void nextThroughThreePagesThenGetStartedOpensHome() {
        Intro_Activity intro = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.screen_viewpager);
        View next = intro.findViewById(R.id.next_text);
        View getStarted = intro.findViewById(R.id.btn_get_started);
        // With three pages the indexes run 0..2, and get-started is expected only on index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, getStarted.getVisibility());

        next.performClick();
        // Idling runs the page-change work the pager posts, so the visibility checks see its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, getStarted.getVisibility());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());

        getStarted.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void swipingBackFromLastPageBringsNextBack() {
        Intro_Activity intro = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.screen_viewpager);
        // Setting the page directly stands for a swipe, with no tap on next.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_get_started).getVisibility());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.next_text).getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.btn_get_started).getVisibility());
    }

    @Test
    public void backOpensHome() {
        Intro_Activity intro = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        // A full down-and-up pair is sent, because an Activity treats back as pressed on the
        // key-up that follows a tracked key-down.
        intro.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        intro.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(intro.isFinishing());
    }
}
