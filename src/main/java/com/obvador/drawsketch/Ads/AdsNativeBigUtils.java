// Stand-in for Google Mobile Ads big native ads, which are not served here: every request answers
// with no ad. Without an ad it works as the small one does (AdsInterface is inherited).
package com.obvador.drawsketch.Ads;

import android.app.Activity;

public class AdsNativeBigUtils extends AdsNativeSmallUtils {

    public AdsNativeBigUtils(Activity activity) {
        super(activity);
    }
}
