// Stand-in for Google Mobile Ads native ads, which are not served here: every request answers
// with no ad, so the screen hides its ad block.
package com.obvador.drawsketch.Ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public class AdsNativeSmallUtils {

    Activity activity;

    public AdsNativeSmallUtils(Activity activity) {
        this.activity = activity;
    }

    public GradientDrawable getRoundRectForBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
        drawable.setColor(Color.parseColor(AdsVariable.native_bg_color));
        return drawable;
    }

    // The preload holds no ad (none ever loads), so high, medium, normal are tried afresh.
    public void callAdMobNativeDouble(AdsPreloadUtils adsPreloadUtils, FrameLayout frameLayout, String high, String medium, String normal, Activity activity, AdsInterface adsInterface) {
        if (!AdsPreloadUtils.loadFirst(high, medium, normal)) {
            adsInterface.loadToFail();
        }
    }

    public interface AdsInterface {
        void nextActivity();
        void loadToFail();
    }
}
