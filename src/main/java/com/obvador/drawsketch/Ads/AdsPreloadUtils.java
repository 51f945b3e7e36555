// Stand-in for the Google Mobile Ads preloads, which are not served here: every request answers
// with no ad, so nothing is ever preloaded.
package com.obvador.drawsketch.Ads;

import android.app.Activity;

public class AdsPreloadUtils {

    public AdsPreloadUtils(Activity activity) {
    }

    // Tries high, then medium, then normal until one loads; none does.
    static boolean loadFirst(String high, String medium, String normal) {
        return AdsLoadUtil.loadAd(high) || AdsLoadUtil.loadAd(medium) || AdsLoadUtil.loadAd(normal);
    }

    public void callPreloadBigNativeDouble(String high, String medium, String normal) {
        loadFirst(high, medium, normal);
    }

    public void callPreloadSmallNativeDouble(String high, String medium, String normal) {
        loadFirst(high, medium, normal);
    }

    public void callPreloadInterstitialDouble(String high, String medium, String normal) {
        loadFirst(high, medium, normal);
    }
}
