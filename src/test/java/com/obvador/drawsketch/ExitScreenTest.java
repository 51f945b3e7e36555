/*
 * Exercises ExitScreen: the rating panel appears after a delay, each star tap fills the stars from
 * the first up to the tapped one, "yes" opens the store page or a mail chooser depending on the
 * rating and then clears the stars, and "no" and exit finish the screen. The filled helper reads
 * each star's drawable resource and checks that the filled ones form a prefix.
 */
package com.obvador.drawsketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The exit screen's stars, yes, no and exit. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    /**
     * First to fifth star, in order; filled relies on this order.
     */
    private static final int[] STARS = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

    private static ExitScreen open() {
        return Robolectric.buildActivity(ExitScreen.class).setup().get();
    }

    /**
     * A star may be filled only if every earlier one was, because its index must equal the count
     * so far. For example, with stars 1 and 2 filled, star 3 empty and star 4 filled, index 3 is
     * compared with count 2 and the check fails.
     */
    private static int filled(ExitScreen exit) {
        int count = 0;
        for (int i = 0; i < STARS.length; i++) {
            int res = shadowOf(((ImageView) exit.findViewById(STARS[i])).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.star_fill) {
                assertEquals("stars fill from the first", i, count);
                count++;
            } else {
                assertEquals(R.drawable.star_unfill, res);
            }
        }
        return count;
    }

    @Test
    public void starsFillAndYesRatesMailsOrAsks() {
        ExitScreen exit = open();
        // Advances the main looper 2300 ms, so the delayed showing of rateHolder has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        assertEquals(View.VISIBLE, exit.findViewById(R.id.rateHolder).getVisibility());

        // Going from 5 down to 1 checks that tapping a lower star also empties the higher ones.
        for (int stars = 5; stars >= 1; stars--) {
            exit.findViewById(STARS[stars - 1]).performClick();
            assertEquals(stars, filled(exit));
        }
        for (int stars = 1; stars <= 5; stars++) {
            exit.findViewById(STARS[stars - 1]).performClick();
            exit.findViewById(R.id.yes).performClick();
            Intent next = shadowOf(exit).getNextStartedActivity();
            // Four or five stars open the store page; one to three open a chooser around a mailto
            // SENDTO intent.
            if (stars >= 4) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals("market://details?id=com.obvador.drawsketch", next.getDataString());
            } else {
                assertEquals(Intent.ACTION_CHOOSER, next.getAction());
                Intent mail = next.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SENDTO, mail.getAction());
                assertEquals("mailto", mail.getData().getScheme());
            }
            assertEquals("yes with " + stars + " clears the stars", 0, filled(exit));
        }

        // The last yes cleared the stars, so this yes starts nothing, shows a toast and keeps the
        // screen open.
        exit.findViewById(R.id.yes).performClick();
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertEquals("Please Select Star First", ShadowToast.getTextOfLatestToast());
        assertFalse(exit.isFinishing());
    }

    @Test
    public void noAndExitCloseTheTask() {
        ExitScreen exit = open();
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());

        // A fresh screen is opened because the first one is already finishing.
        exit = open();
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(exit.isFinishing());
    }
}
