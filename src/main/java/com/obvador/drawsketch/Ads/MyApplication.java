// Stand-in for Google Mobile Ads' app open ads, which are not served here: no app open ad ever
// loads, so every load fails.
package com.obvador.drawsketch.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    public static boolean needToShow;

    public AppOpenAdManager appOpenAdManager = new AppOpenAdManager();

    // No ad is ever available: the listener completes at once and a new load starts.
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        onShowAdCompleteListener.onShowAdComplete();
        appOpenAdManager.loadAd(activity);
    }

    public class AppOpenAdManager {
        public boolean isFaildLoadingAd = false;

        public boolean isAdAvailable() {
            return false;
        }

        public void loadAd(Context context) {
            isFaildLoadingAd = !AdsLoadUtil.loadAd(AdsVariable.appOpen);
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
