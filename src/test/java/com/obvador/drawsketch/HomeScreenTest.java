/*
 * Taps each home button on MainActivity and checks which screen it starts and the static values it
 * sets; opens pairs one action with the next recorded start.
 */
package com.obvador.drawsketch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obvador.drawsketch.constants.AppConstant;
import com.obvador.drawsketch.lag.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's buttons and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static void opens(Activity from, Runnable action, Class<?> expected) {
        action.run();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own action.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // The statics are set first, so each change the buttons make can be seen.
        SplashScreen.checkback = 0;
        AppConstant.selected_id = AppConstant.TracePaper;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        opens(home, home.findViewById(R.id.traceBtn)::performClick, SelectDrawing.class);
        // The trace button switches selected_id from TracePaper to TraceDirect, and the sketch
        // button switches it back.
        assertEquals(AppConstant.TraceDirect, AppConstant.selected_id);

        opens(home, home.findViewById(R.id.sketchBtn)::performClick, SelectDrawing.class);
        assertEquals(AppConstant.TracePaper, AppConstant.selected_id);

        opens(home, home.findViewById(R.id.lan_btn)::performClick, MainActivityNew.class);
        // The language button also sets checkback to 1.
        assertEquals(1, SplashScreen.checkback);

        opens(home, home.findViewById(R.id.settingsBtn)::performClick, SettingsScreen.class);
        opens(home, home::onBackPressed, ExitScreen.class);
    }
}
