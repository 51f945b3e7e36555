package com.obvador.drawsketch.myutils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Full screen and view sizes. Sizes are given on a 1080x1920 design and scaled to the screen read
 * by getheightandwidth.
 */
public class HelperResizer {
    public static int width;
    public static int height;

    /**
     * Hides the status and navigation bars. Uses only flags, so it may run after setContentView.
     */
    public static void FS(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /**
     * Width scales by screen width / 1080. With keepRatio the height scales the same way (e.g.
     * 96x96 stays square); otherwise it scales by screen height / 1920.
     */
    public static void setSize(View view, int w, int h, boolean keepRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        if (keepRatio) {
            params.height = width * h / 1080;
        } else {
            params.height = height * h / 1920;
        }
        view.setLayoutParams(params);
    }
}
