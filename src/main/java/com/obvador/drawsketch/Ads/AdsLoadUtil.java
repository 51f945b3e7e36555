// Stand-in for the Google Mobile Ads SDK, which is not served here: every request answers with
// no ad.
package com.obvador.drawsketch.Ads;

import android.app.Activity;

public class AdsLoadUtil {

    public AdsLoadUtil(Activity activity) {
    }

    // The ad network is not served here: a request for any ad id answers with no ad.
    static boolean loadAd(String adId) {
        return false;
    }

    public void callAdMobAdsSplash(String adId, Activity activity, FullscreenAds fullscreenAds) {
        if (!loadAd(adId)) {
            fullscreenAds.loadToFail();
        }
    }

    public interface FullscreenAds {
        void nextActivity();
        void loadToFail();
    }
}
