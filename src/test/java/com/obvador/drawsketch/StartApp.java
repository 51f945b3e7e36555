package com.obvador.drawsketch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (`mvn -q test -Dtest=StartApp`): starts the app in Robolectric as Android
 * does, from the manifest's Application and MAIN/LAUNCHER activity, offline, and prints each
 * screen that opens until the app settles.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches the app and follows every screen it opens; returns the screen it settles on. */
    public static Activity launch(boolean print) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            if (print) {
                System.out.println(activity.getClass().getSimpleName());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    @Test
    public void start() throws Exception {
        launch(true);
    }
}
