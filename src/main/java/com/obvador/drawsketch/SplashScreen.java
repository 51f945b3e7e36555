/*
 * Startup screen that shows the branding images, hands a remote config URL to AdsSplashUtils and
 * waits for its callbacks. callNativePreload preloads either the language or the main native ad
 * set. nextActivity calls openNextScreen, which routes to MainActivityNew on the first launch and
 * to MainActivity after that. Both decisions read the same isFirstTime flag in the MyPrefs
 * preferences, and only openNextScreen clears it.
 */
package com.obvador.drawsketch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.obvador.drawsketch.Ads.AdsPreloadUtils;
import com.obvador.drawsketch.Ads.AdsSplashUtils;
import com.obvador.drawsketch.Ads.AdsVariable;
import com.obvador.drawsketch.databinding.SplashScreenBinding;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.lag.MainActivityNew;
import com.obvador.drawsketch.myutils.HelperResizer;

public class SplashScreen extends BaseActivity {
    SplashScreenBinding binding;
    AdsSplashUtils adsSplashUtils;


    public static int checkback = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashScreenBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        setContentView(binding.getRoot());

        Glide.with(SplashScreen.this).load(R.drawable.text).into(binding.sketchTv);

        Glide.with(SplashScreen.this).load(R.drawable.preloader).into(binding.loadingIV);

        // The config file name is the package name plus "_V4", e.g.
        // "com.obvador.drawsketch_V4.txt".
        String pName = getPackageName() + "_V4";
        String url = "http://ads-config.example/" + pName + ".txt";
        // This screen does no timing of its own apart from the offline delay in openNextScreen;
        // when each screen opens follows from when these callbacks fire.
        adsSplashUtils = new AdsSplashUtils(SplashScreen.this, url, new AdsSplashUtils.SplashInterface() {

            @Override
            public void nextActivity() {
                openNextScreen();
            }

            @Override
            public void callNativePreload() {
                // A missing "isFirstTime" key counts as true, so a fresh install preloads the
                // adsPreloadUtilsLanguage set. This choice must match the screen openNextScreen
                // opens.
                SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                if (sharedPreferences.getBoolean("isFirstTime", true)) {
                    AdsVariable.adsPreloadUtilsLanguage = new AdsPreloadUtils(SplashScreen.this);
                    AdsVariable.adsPreloadUtilsLanguage.callPreloadBigNativeDouble(AdsVariable.native_language_high, AdsVariable.native_language_medium, AdsVariable.native_language_normal);
                } else {
                    AdsVariable.adsPreloadUtilsMain = new AdsPreloadUtils(SplashScreen.this);
                    AdsVariable.adsPreloadUtilsMain.callPreloadSmallNativeDouble(AdsVariable.native_main_high, AdsVariable.native_main_medium, AdsVariable.native_main_normal);
                }

            }
        });

        resize();

    }

    /**
     * With a network the next screen opens at once; without one, the same routing runs after 2000
     * ms. On the first launch it opens MainActivityNew and then writes isFirstTime as false with
     * apply, which saves asynchronously. Later launches set MainActivity.main_click_AdFlag to 1
     * and open MainActivity.
     */
    private void openNextScreen() {
        if (isNetworkAvailable()) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            boolean isFirstTime = sharedPreferences.getBoolean("isFirstTime", true);
            if (isFirstTime) {

                Intent intent = new Intent(SplashScreen.this, MainActivityNew.class);
                startActivity(intent);

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isFirstTime", false);
                editor.apply();

            } else {
                // The static flag is set before the intent is sent, so MainActivity already sees 1
                // when it is created.
                MainActivity.main_click_AdFlag = 1;
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
            }
        } else {
            // The no-argument Handler is bound to the looper of the calling thread, and the
            // delayed block repeats the online branch unchanged.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    boolean isFirstTime = sharedPreferences.getBoolean("isFirstTime", true);
                    if (isFirstTime) {

                        Intent intent = new Intent(SplashScreen.this, MainActivityNew.class);
                        startActivity(intent);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isFirstTime", false);
                        editor.apply();
                    } else {
                        MainActivity.main_click_AdFlag = 1;
                        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
            }, 2000);
        }
    }


    private void resize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.splashLogo, 678, 531, true);
        HelperResizer.setSize(binding.sketchTv, 568, 339, true);
        HelperResizer.setSize(binding.loadingIV, 1080, 20, true);
    }

    /**
     * Returns false when there is no active network or it is not connected. A connected network
     * with no working internet still counts as true.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
