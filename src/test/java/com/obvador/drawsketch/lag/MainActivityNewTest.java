/*
 * Tests the language list screen. It shows ten rows, and exactly one is marked selected. Done
 * saves the chosen code through BOOKER_SpManager, or keeps the saved one, and opens
 * Intro_Activity, or MainActivity when SplashScreen.checkback is 1. The static checkback is reset
 * before each test and the default Locale is restored after, so one test's changes do not leak
 * into the next. The tall screen qualifier lets every row be laid out, which selectedRows and
 * tapRow rely on.
 */
package com.obvador.drawsketch.lag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.drawsketch.MainActivity;
import com.obvador.drawsketch.R;
import com.obvador.drawsketch.SplashScreen;
import com.obvador.drawsketch.intro.Intro_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;

/** The language screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MainActivityNewTest {

    /**
     * Captured when JUnit builds the instance, which happens once per test, so tearDown restores
     * what was set before that test.
     */
    private final Locale before = Locale.getDefault();

    @Before
    public void setUp() {
        SplashScreen.checkback = 0;
    }

    @After
    public void tearDown() {
        Locale.setDefault(before);
    }

    private MainActivityNew open() {
        MainActivityNew screen = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Done ignores taps within a second of the last one (the first counts from 0), so let
        // the clock pass a second as a user would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    private static RecyclerView list(MainActivityNew screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows not laid out, so a row that is off
     * screen would throw here. The 100 ms idle lets the click's posted work run.
     */
    private static void tapRow(MainActivityNew screen, int position) {
        list(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Positions of the rows that show as selected. */
    private static String selectedRows(MainActivityNew screen) {
        // The indexes of the selected rows are joined with no separator. Only row 2 selected gives
        // "2", while rows 2 and 5 together would give "25", which the tests would catch.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list(screen).getAdapter().getItemCount(); i++) {
            if (list(screen).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lan_select).isSelected()) {
                rows.append(i);
            }
        }
        return rows.toString();
    }

    private static String savedCode() {
        // The manager is initialised with the application before it is read, so this works even
        // when no screen has initialised it yet.
        BOOKER_SpManager.initializingSharedPreference(RuntimeEnvironment.getApplication());
        return BOOKER_SpManager.getLanguageCodeSnip();
    }

    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void tapDone(MainActivityNew screen) {
        screen.findViewById(R.id.done).performClick();
    }

    @Test
    public void choosingFrenchAndDoneSavesItAndIntroShowsInFrench() {
        MainActivityNew screen = open();
        assertEquals(10, list(screen).getAdapter().getItemCount());
        // Row 2 carries the code "fr". In these tests row 0 is "en", row 3 is "de" and row 4 is
        // "in".
        tapRow(screen, 2);
        tapDone(screen);
        assertEquals("fr", savedCode());
        assertEquals(Intro_Activity.class.getName(), nextScreen());

        // The intro must apply the saved language itself: start it from an English state.
        Locale.setDefault(Locale.ENGLISH);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(Locale.ENGLISH);
        res.updateConfiguration(config, res.getDisplayMetrics());
        // Resources were reset to English just before, so reading French here shows the intro
        // applies the saved code itself, not a locale left over from the language screen.
        Intro_Activity intro = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        assertEquals("fr", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Choisissez une image", ((TextView) intro.findViewById(R.id.intro_title)).getText().toString());
    }

    @Test
    public void oneRowIsSelectedAtATime() {
        MainActivityNew screen = open();
        assertEquals("0", selectedRows(screen)); // the saved code, "en" when none was saved
        tapRow(screen, 2);
        assertEquals("2", selectedRows(screen));
        tapRow(screen, 5);
        assertEquals("5", selectedRows(screen));
    }

    @Test
    public void doneWithoutChoiceKeepsTheSavedCode() {
        BOOKER_SpManager.initializingSharedPreference(RuntimeEnvironment.getApplication());
        BOOKER_SpManager.setLanguageCodeSnip("de");
        MainActivityNew screen = open();
        // The saved "de" marks row 3 when the screen opens.
        assertEquals("3", selectedRows(screen));
        tapDone(screen);
        assertEquals("de", savedCode());
        assertEquals(Intro_Activity.class.getName(), nextScreen());
    }

    @Test
    public void openedFromHomeShowsBackAndReturnsHome() {
        // With checkback at its reset value 0, back stays GONE.
        assertEquals(View.GONE, open().findViewById(R.id.btnBack).getVisibility());

        SplashScreen.checkback = 1;
        MainActivityNew screen = open();
        View back = screen.findViewById(R.id.btnBack);
        assertEquals(View.VISIBLE, back.getVisibility());
        // Back starts MainActivity. The test then goes on using the same screen to check that Done
        // also leads home and saves "in".
        back.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        tapRow(screen, 4);
        tapDone(screen);
        assertEquals("in", savedCode());
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void doubleTapOnDoneActsOnce() {
        MainActivityNew screen = open();
        tapDone(screen);
        // The second tap comes within the one-second guard of the first, so only one
        // Intro_Activity start is queued and the next read is null.
        tapDone(screen);
        assertEquals(Intro_Activity.class.getName(), nextScreen());
        assertNull(nextScreen());
    }
}
