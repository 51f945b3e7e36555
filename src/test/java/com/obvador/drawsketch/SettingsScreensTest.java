/*
 * Tests SettingsScreen's links (privacy policy, rating, sharing and back) and the fallback to the
 * web store page when no app handles the store link. It also tests that PrivacyPolicy loads its
 * link into a WebView and that SketchScreen shows a single white layout.
 */
package com.obvador.drawsketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings, privacy policy, sketch screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private static final String STORE = "market://details?id=com.obvador.drawsketch";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.obvador.drawsketch";

    @Test
    public void settingsOpenPrivacyRateShareAndBackCloses() {
        SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();

        settings.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(PrivacyPolicy.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // By default Robolectric does not check that an intent resolves, so the store-scheme
        // intent starts as is.
        settings.findViewById(R.id.rateUs).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        settings.findViewById(R.id.shareApp).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the app id is checked within the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.obvador.drawsketch"));

        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * Only the web address gets a handler, and checkActivities(true) makes starting an unresolved
     * intent fail, as on a device without a store app. The test then expects the rating tap to
     * start the web page instead.
     */
    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        shadowOf(settings.getApplication()).checkActivities(true);

        settings.findViewById(R.id.rateUs).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(WEB, rate.getDataString());
    }

    @Test
    public void privacyPolicyLoadsItsLinkAndBackCloses() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView web = policy.findViewById(R.id.wv_privacy_policy);
        // The WebView must have loaded exactly the privacy_link string.
        assertEquals(policy.getString(R.string.privacy_link), shadowOf(web).getLastLoadedUrl());

        policy.findViewById(R.id.btnBack).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void sketchScreenShowsItsLayout() {
        SketchScreen sketch = Robolectric.buildActivity(SketchScreen.class).setup().get();
        ViewGroup content = sketch.findViewById(android.R.id.content);
        // The content frame has exactly one child, with a white ColorDrawable background, shown on
        // screen.
        assertEquals(1, content.getChildCount());
        assertEquals(sketch.getColor(R.color.white),
                ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertTrue(content.getChildAt(0).isShown());
    }
}
