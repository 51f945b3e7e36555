/*
 * Tests the launch path. StartApp.launch must open the language screen first and the home screen
 * on later launches. AdsSplashUtils parses a "key$value#key$value" answer from a local
 * MockWebServer into AdsVariable statics and saved preferences, and leaves the splash exactly
 * once, on the main thread, even after a 404 or a bad entry. onlineHost builds the splash while
 * offline, then restores the network saved in setUp.
 */
package com.obvador.drawsketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obvador.drawsketch.Ads.AdsSplashUtils;
import com.obvador.drawsketch.Ads.AdsVariable;
import com.obvador.drawsketch.lag.MainActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Launch through SplashScreen and AdsSplashUtils (saved and fetched ad settings). */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final MockWebServer server = new MockWebServer();
    private Application app;
    private ConnectivityManager cm;
    /**
     * The network info at setUp, kept so onlineHost can restore it.
     */
    private NetworkInfo online;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        online = cm.getActiveNetworkInfo();
        SplashScreen.checkback = 0;
        MainActivity.main_click_AdFlag = 0;
        // A new local server is started for each test and shut down in tearDown.
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstLaunchOpensLanguageThenLaterLaunchOpensHome() throws Exception {
        // The first launch opens MainActivityNew and leaves the flag at 0; the second opens
        // MainActivity and sets it to 1.
        assertTrue(StartApp.launch(false) instanceof MainActivityNew);
        assertEquals(0, MainActivity.main_click_AdFlag);
        assertTrue(StartApp.launch(false) instanceof MainActivity);
        assertEquals(1, MainActivity.main_click_AdFlag);
    }

    /** A SplashScreen started offline (so it asks no outside host), then the network comes back. */
    private Activity onlineHost() {
        // A null active network means offline while the splash is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(cm).setActiveNetworkInfo(online);
        return splash;
    }

    /** Runs AdsSplashUtils against the local server; returns how often it left the splash on the main thread. */
    private int runAgainst(MockResponse answer) throws Exception {
        server.enqueue(answer);
        AtomicInteger opened = new AtomicInteger();
        // The callback counts only calls made on the main thread, so a call from OkHttp's thread
        // would not count.
        new AdsSplashUtils(onlineHost(), server.url("/x.txt").toString(), new AdsSplashUtils.SplashInterface() {
            @Override public void nextActivity() {
                if (Looper.myLooper() == Looper.getMainLooper()) opened.incrementAndGet();
            }
            @Override public void callNativePreload() { }
        });
        // Fails if the request does not reach the server within 5 s.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS) != null);
        // The answer is handled on OkHttp's thread and next() is posted to this one: idle until
        // the screen is left, then half a second more, so a second opening would be seen.
        for (int i = 0; i < 250 && opened.get() == 0; i++) {
            idleAndWait();
        }
        for (int i = 0; i < 25; i++) {
            idleAndWait();
        }
        return opened.get();
    }

    private static void idleAndWait() throws InterruptedException {
        // The idle runs posted work first, and the sleep then gives OkHttp's thread time to post
        // more.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    @Test
    public void serverValuesAreHeldSavedAndReadBackOffline() throws Exception {
        int opened = runAgainst(new MockResponse().setBody(
                "appOpen$1#appOpenSplashTime$8#native_bg_color$e6fefb#main_click_AdFlagOnline$0#unknown$x"));
        assertEquals(1, opened);
        assertEquals("1", AdsVariable.appOpen);
        assertEquals(8, AdsVariable.appOpenSplashTime);
        assertEquals("#e6fefb", AdsVariable.native_bg_color);
        assertEquals("0", AdsVariable.main_click_AdFlagOnline);

        // The preferences file is named after the app_name string; the splash time is saved as a
        // long, the other values as strings.
        SharedPreferences saved = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
        assertEquals("1", saved.getString("appOpen", null));
        assertEquals(8, saved.getLong("appOpenSplashTime", -1));
        assertEquals("#e6fefb", saved.getString("native_bg_color", null));
        assertEquals("0", saved.getString("main_click_AdFlagOnline", null));

        // The statics are overwritten so that the launch below must restore them from what was
        // saved.
        AdsVariable.appOpen = "x";
        AdsVariable.appOpenSplashTime = 0;
        AdsVariable.native_bg_color = "x";
        AdsVariable.main_click_AdFlagOnline = "x";
        StartApp.launch(false);
        assertEquals("1", AdsVariable.appOpen);
        assertEquals(8, AdsVariable.appOpenSplashTime);
        assertEquals("#e6fefb", AdsVariable.native_bg_color);
        assertEquals("0", AdsVariable.main_click_AdFlagOnline);
    }

    @Test
    public void notFoundAnswerOpensNextScreenOnce() throws Exception {
        // Even a 404 answer must leave the splash exactly once.
        assertEquals(1, runAgainst(new MockResponse().setResponseCode(404)));
    }

    @Test
    public void entryWithoutValueOrWithBadSplashTimeKeepsItsValueAndOpensNextScreen() throws Exception {
        // pubId has an empty value and the splash time is not a number, so both keep the values
        // they held (11 and 30), while appOpen is still set to 1.
        assertEquals(1, runAgainst(new MockResponse().setBody("pubId$#appOpenSplashTime$soon#appOpen$1")));
        assertEquals("11", AdsVariable.pubId);
        assertEquals(30, AdsVariable.appOpenSplashTime);
        assertEquals("1", AdsVariable.appOpen);
    }
}
