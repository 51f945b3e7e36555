/*
 * Drives a splash screen: it loads ad settings saved in SharedPreferences into the static
 * AdsVariable fields, refreshes them from a server text response when online, then runs a one-time
 * consent check and finally chooses how to leave the splash. Building the object starts the chain
 * getOnlineIds, next, goToMain, and then either an interstitial fallback chain or a countdown that
 * waits for an app open ad. The routes shown end by calling SplashInterface.nextActivity, directly
 * or after an ad closes or fails. The countdown reads state shared on MyApplication's
 * appOpenAdManager and the static needToShow flag.
 */
package com.obvador.drawsketch.Ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.obvador.drawsketch.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance handles one splash run. All work starts in the constructor, so there is no separate
 * start call, and the results reach the caller only through the SplashInterface callbacks.
 */
public class AdsSplashUtils {

    /**
     * Editor on the same preferences file that getOnlineIds reads. It is created on the calling
     * thread and then filled and committed inside the network callback, so the two must stay in
     * step.
     */
    SharedPreferences.Editor myEdit;
    SharedPreferences sharedPreferences;
    /**
     * Receiver of the final hand-off. nextActivity is reached on every exit route, and
     * callNativePreload is called only when goToMain finds a network.
     */
    SplashInterface splashInterface;
    Activity activity;
    /**
     * Rebuilt on every call to next() by initConsentSDK, so it always uses the pubId present at
     * that moment.
     */
    private ConsentSDK consentSDK;
    /**
     * URL of the plain-text settings response parsed in getOnlineIds. It is used as given, without
     * a fallback address.
     */
    String serverLink;

    /**
     * Whole seconds left in the splash countdown. goToMain and onFinish reset it to 0, and onTick
     * recomputes it each second.
     */
    private long secondsRemaining;

    /**
     * Shows the splash interstitials. It is created before getOnlineIds runs so that every later
     * route can use it.
     */
    AdsLoadUtil adsLoadUtil;

    public AdsSplashUtils(Activity activity, String serverLink, SplashInterface splashInterface) {
        this.activity = activity;
        this.serverLink = serverLink;
        this.splashInterface = splashInterface;
        // Must be assigned before the next line, because the offline route and the catch route can
        // reach goToMain synchronously, and goToMain may use adsLoadUtil.
        adsLoadUtil=new AdsLoadUtil(activity);
        // Runs on the caller's thread. When offline, or when building the request throws, next()
        // and the rest of the flow run here directly, so the object should be created from the
        // activity's main thread.
        getOnlineIds();
    }

    /**
     * Reads the last saved ad settings into AdsVariable. If online, it then overrides them with
     * the server values and saves them. It ends in next() after the request succeeds, fails, or
     * throws, and directly when offline; a non-2xx answer leaves through nextActivity() instead.
     */
    public void getOnlineIds(){
        // The file name comes from the app_name string resource. The same file is written back
        // after a successful response, so the next launch starts from the last server values.
        sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        myEdit= sharedPreferences.edit();
        AdsVariable.ads_loading_flg = sharedPreferences.getString("ads_loading_flg", "11");
        AdsVariable.ads_loading_flg_all=sharedPreferences.getString("ads_loading_flg_all", "11");
        AdsVariable.appOpen = sharedPreferences.getString("appOpen", "11");
        AdsVariable.appOpen_on_splash = sharedPreferences.getString("appOpen_on_splash", "11");
        AdsVariable.pubId=sharedPreferences.getString("pubId",  "11");
        // Stored as a long, unlike the string settings. The fallback of 30 becomes a 30-second
        // countdown in createTimer when nothing has been saved yet.
        AdsVariable.appOpenSplashTime = sharedPreferences.getLong("appOpenSplashTime",30);

        //native ad UI
        AdsVariable.native_bg_color=sharedPreferences.getString("native_bg_color","#e6fefb");
        AdsVariable.native_text_color_title=sharedPreferences.getString("native_text_color_title","#168DFB");
        AdsVariable.native_text_color_body=sharedPreferences.getString("native_text_color_body","#787676");
        AdsVariable.native_text_color_app_name=sharedPreferences.getString("native_text_color_app_name","#ACACAC");
        AdsVariable.native_button_color=sharedPreferences.getString("native_button_color","#1199E5");
        AdsVariable.native_button_text_color=sharedPreferences.getString("native_button_text_color","#ffffff");
        AdsVariable.native_ad_tag_bg=sharedPreferences.getString("native_ad_tag_bg","#7E88FB");
        AdsVariable.native_ad_tag_text=sharedPreferences.getString("native_ad_tag_text","#E6FEFB");
        AdsVariable.native_text_color_sp_con=sharedPreferences.getString("native_text_color_sp_con","#E6FEFB");

        //Load important ads according priorities
        AdsVariable.full_Splash_Activity_normal = sharedPreferences.getString("full_Splash_Activity_normal",  "11");
        AdsVariable.fullscreen_preload_high = sharedPreferences.getString("fullscreen_preload_high",  "11");
        AdsVariable.fullscreen_preload_normal = sharedPreferences.getString("fullscreen_preload_normal",  "11");
        AdsVariable.fullscreen_preload_low = sharedPreferences.getString("fullscreen_preload_low",  "11");
        AdsVariable.full_Splash_Activity_high = sharedPreferences.getString("full_Splash_Activity_high",  "11");
        AdsVariable.full_Splash_Activity_low = sharedPreferences.getString("full_Splash_Activity_low",  "11");
        AdsVariable.fullscreen_imagelist_high = sharedPreferences.getString("fullscreen_imagelist_high",  "11");
        AdsVariable.native_language_high = sharedPreferences.getString("native_language_high",   "11");
        AdsVariable.native_language_medium = sharedPreferences.getString("native_language_medium",   "11");
        AdsVariable.native_language_normal = sharedPreferences.getString("native_language_normal",   "11");
        AdsVariable.native_tutorial_high = sharedPreferences.getString("native_tutorial_high",   "11");
        AdsVariable.native_tutorial_medium = sharedPreferences.getString("native_tutorial_medium",   "11");
        AdsVariable.native_tutorial_normal = sharedPreferences.getString("native_tutorial_normal",   "11");
        AdsVariable.native_main_high = sharedPreferences.getString("native_main_high",   "11");
        AdsVariable.native_main_medium = sharedPreferences.getString("native_main_medium",   "11");
        AdsVariable.native_main_normal = sharedPreferences.getString("native_main_normal",   "11");
        AdsVariable.native_select_drawing_high = sharedPreferences.getString("native_select_drawing_high",   "11");
        AdsVariable.native_select_drawing_medium = sharedPreferences.getString("native_select_drawing_medium",   "11");
        AdsVariable.native_select_drawing_normal = sharedPreferences.getString("native_select_drawing_normal",   "11");

        AdsVariable.main_click_AdFlagOnline=sharedPreferences.getString("main_click_AdFlagOnline",  "11");

        AdsVariable.Gallery_app_open=sharedPreferences.getString("Gallery_app_open",  "11");


        // When offline, the cached or default values loaded above stay in AdsVariable and nothing
        // is written back.
        if (isNetworkAvailable()) {
            try {
                // A new client per call. enqueue runs the request asynchronously, so this method
                // returns before either callback fires.
                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url(serverLink)
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    // Runs on an OkHttp worker thread. The consent dialog and the timer must start
                    // on the UI thread, so next() is posted there instead of being called
                    // directly.
                    @Override public void onFailure(Call call, IOException e) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("TAG", "run: 123 onFailure");
                                next();
                            }
                        });
                    }
                    @Override public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status skips both the consent step and the ad step and hands
                        // straight to the caller. The cached values already loaded remain in use
                        // for this run.
                        if (!response.isSuccessful()) {
                            Log.d("TAG", "run: 123 !response.isSuccessful()");
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    splashInterface.nextActivity();
                                }
                            });
                            return;
                        }

                        Headers responseHeaders = response.headers();
                        // Prints each response header to standard output. It has no effect on the
                        // parsed values.
                        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }
                        // Reads the whole body into memory as one string, and OkHttp closes the
                        // body after string() returns. Outer whitespace is trimmed so a trailing
                        // newline does not end up inside the last value.
                        String responseBody = response.body().string().trim();
                        // Entries are separated by '#', so the server cannot send a '#' inside a
                        // value. For that reason the colour cases below add the '#' themselves. An
                        // empty body splits into one empty entry, which the length check skips.
                        String[] allIds= responseBody.split("#");

                        for(String sd:allIds)
                        {
                            // Only the text between the first and second '$' is taken as the
                            // value, so "pubId$abc$x" yields "abc". An entry with no value, such
                            // as "pubId$", is skipped and keeps the preloaded value.
                            String[] val=sd.split("\\$");
                            if (val.length < 2) continue;
                            // The key is trimmed before matching, so " pubId " still matches.
                            // Unknown keys fall through the switch untouched. A key sent twice
                            // ends with the later value, because each match overwrites the field.
                            switch (val[0].trim())
                            {
                                case "ads_loading_flg":
                                    AdsVariable.ads_loading_flg = sd.split("\\$")[1].trim();
                                    break;
                                case "pubId":
                                    AdsVariable.pubId = sd.split("\\$")[1].trim();
                                    break;
                                case "appOpen":
                                    AdsVariable.appOpen = sd.split("\\$")[1].trim();
                                    break;
                                case "appOpen_on_splash":
                                    AdsVariable.appOpen_on_splash = sd.split("\\$")[1].trim();
                                    break;
                                case "appOpenSplashTime":
                                    // The value must be a plain integer number of seconds, because
                                    // Long.parseLong rejects anything else; any other value keeps
                                    // the preloaded one. It becomes the countdown length in
                                    // createTimer.
                                    try {
                                        AdsVariable.appOpenSplashTime = Long.parseLong(sd.split("\\$")[1].trim());
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "native_bg_color":
                                    // The server sends the colour without its leading '#'. For
                                    // example, "native_bg_color$e6fefb" becomes "#e6fefb", which
                                    // matches the format of the fallback read from preferences.
                                    AdsVariable.native_bg_color = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_title":
                                    AdsVariable.native_text_color_title = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_body":
                                    AdsVariable.native_text_color_body = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_app_name":
                                    AdsVariable.native_text_color_app_name = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "native_button_color":
                                    AdsVariable.native_button_color = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "native_button_text_color":
                                    AdsVariable.native_button_text_color = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "native_ad_tag_bg":
                                    AdsVariable.native_ad_tag_bg = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "native_ad_tag_text":
                                    AdsVariable.native_ad_tag_text = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_sp_con":
                                    AdsVariable.native_text_color_sp_con = "#" + sd.split("\\$")[1].trim();
                                    break;
                                case "ads_loading_flg_all":
                                    AdsVariable.ads_loading_flg_all = sd.split("\\$")[1].trim();
                                    break;
                                case "full_Splash_Activity_normal":
                                    AdsVariable.full_Splash_Activity_normal = sd.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload_high":
                                    AdsVariable.fullscreen_preload_high = sd.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload_normal":
                                    AdsVariable.fullscreen_preload_normal = sd.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload_low":
                                    AdsVariable.fullscreen_preload_low = sd.split("\\$")[1].trim();
                                    break;
                                case "full_Splash_Activity_high":
                                    AdsVariable.full_Splash_Activity_high = sd.split("\\$")[1].trim();
                                    break;
                                case "full_Splash_Activity_low":
                                    AdsVariable.full_Splash_Activity_low = sd.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_imagelist_high":
                                    AdsVariable.fullscreen_imagelist_high = sd.split("\\$")[1].trim();
                                    break;
                                case "native_language_high":
                                    AdsVariable.native_language_high = sd.split("\\$")[1].trim();
                                    break;
                                case "native_language_medium":
                                    AdsVariable.native_language_medium = sd.split("\\$")[1].trim();
                                    break;
                                case "native_language_normal":
                                    AdsVariable.native_language_normal = sd.split("\\$")[1].trim();
                                    break;
                                case "native_tutorial_high":
                                    AdsVariable.native_tutorial_high = sd.split("\\$")[1].trim();
                                    break;
                                case "native_tutorial_medium":
                                    AdsVariable.native_tutorial_medium = sd.split("\\$")[1].trim();
                                    break;
                                case "native_tutorial_normal":
                                    AdsVariable.native_tutorial_normal = sd.split("\\$")[1].trim();
                                    break;
                                case "native_main_high":
                                    AdsVariable.native_main_high = sd.split("\\$")[1].trim();
                                    break;
                                case "native_main_medium":
                                    AdsVariable.native_main_medium = sd.split("\\$")[1].trim();
                                    break;
                                case "native_main_normal":
                                    AdsVariable.native_main_normal = sd.split("\\$")[1].trim();
                                    break;
                                case "native_select_drawing_high":
                                    AdsVariable.native_select_drawing_high = sd.split("\\$")[1].trim();
                                    break;
                                case "native_select_drawing_medium":
                                    AdsVariable.native_select_drawing_medium = sd.split("\\$")[1].trim();
                                    break;
                                case "native_select_drawing_normal":
                                    AdsVariable.native_select_drawing_normal = sd.split("\\$")[1].trim();
                                    break;
                                case "main_click_AdFlagOnline":
                                    AdsVariable.main_click_AdFlagOnline = sd.split("\\$")[1].trim();
                                    break;
                                case "Gallery_app_open":
                                    AdsVariable.Gallery_app_open = sd.split("\\$")[1].trim();
                                    break;

                            }
                        }
                        // Every setting is written back, not only those present in the response,
                        // so an entry the server left out is saved with its current value.
                        myEdit.putString("ads_loading_flg", AdsVariable.ads_loading_flg );
                        myEdit.putString("ads_loading_flg_all", AdsVariable.ads_loading_flg_all);
                        myEdit.putString("appOpen",AdsVariable.appOpen);
                        myEdit.putString("appOpen_on_splash",AdsVariable.appOpen_on_splash);
                        myEdit.putLong("appOpenSplashTime",AdsVariable.appOpenSplashTime);
                        myEdit.putString("pubId",AdsVariable.pubId);

                        myEdit.putString("native_bg_color",AdsVariable.native_bg_color);
                        myEdit.putString("native_text_color_title",AdsVariable.native_text_color_title);
                        myEdit.putString("native_text_color_body",AdsVariable.native_text_color_body);
                        myEdit.putString("native_text_color_app_name",AdsVariable.native_text_color_app_name);
                        myEdit.putString("native_text_color_sp_con",AdsVariable.native_text_color_sp_con);
                        myEdit.putString("native_button_color",AdsVariable.native_button_color);
                        myEdit.putString("native_button_text_color",AdsVariable.native_button_text_color);
                        myEdit.putString("native_ad_tag_bg",AdsVariable.native_ad_tag_bg);
                        myEdit.putString("native_ad_tag_text",AdsVariable.native_ad_tag_text);

                        myEdit.putString("full_Splash_Activity_normal", AdsVariable.full_Splash_Activity_normal );
                        myEdit.putString("fullscreen_preload_high", AdsVariable.fullscreen_preload_high );
                        myEdit.putString("fullscreen_preload_normal", AdsVariable.fullscreen_preload_normal );
                        myEdit.putString("fullscreen_preload_low", AdsVariable.fullscreen_preload_low );
                        myEdit.putString("full_Splash_Activity_high", AdsVariable.full_Splash_Activity_high );
                        myEdit.putString("full_Splash_Activity_low", AdsVariable.full_Splash_Activity_low );
                        myEdit.putString("fullscreen_imagelist_high", AdsVariable.fullscreen_imagelist_high );
                        myEdit.putString("native_language_high", AdsVariable.native_language_high );
                        myEdit.putString("native_language_medium", AdsVariable.native_language_medium );
                        myEdit.putString("native_language_normal", AdsVariable.native_language_normal );
                        myEdit.putString("native_tutorial_high", AdsVariable.native_tutorial_high );
                        myEdit.putString("native_tutorial_medium", AdsVariable.native_tutorial_medium );
                        myEdit.putString("native_tutorial_normal", AdsVariable.native_tutorial_normal );
                        myEdit.putString("native_main_high", AdsVariable.native_main_high );
                        myEdit.putString("native_main_medium", AdsVariable.native_main_medium );
                        myEdit.putString("native_main_normal", AdsVariable.native_main_normal );
                        myEdit.putString("native_select_drawing_high", AdsVariable.native_select_drawing_high );
                        myEdit.putString("native_select_drawing_medium", AdsVariable.native_select_drawing_medium );
                        myEdit.putString("native_select_drawing_normal", AdsVariable.native_select_drawing_normal );

                        myEdit.putString("main_click_AdFlagOnline", AdsVariable.main_click_AdFlagOnline );
                        myEdit.putString("Gallery_app_open", AdsVariable.Gallery_app_open );

                        // commit() writes synchronously on this worker thread, so the values are
                        // on disk before next() is posted to the UI thread.
                        myEdit.commit();

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();
                            }
                        });
                    }
                });

            } catch (Exception e) {
                next();
            }
        }
        else {
            next();
        }
    }

    /**
     * Consent is asked only while the saved done flag is false and a network is present. In every
     * branch the method ends in goToMain, immediately or after the consent result arrives.
     */
    void next()
    {
        // Built before the checks because checkConsent below needs the instance, and it picks up
        // the pubId that getOnlineIds may just have refreshed.
        initConsentSDK();
        if(!isConsentDone() && isNetworkAvailable()){
            // Outside the EEA the method goes on without calling setPref, so the done flag stays
            // false and this check runs again on the next launch.
            if(ConsentSDK.isUserLocationWithinEea(activity)){
                consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                    @Override
                    public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                        // Marks consent as done before leaving, so later launches take the direct
                        // goToMain branch.
                        setPref();
                        // The dialog is read from a static field on ConsentSDK.Builder and
                        // dismissed here, because the callback does not close it itself.
                        Dialog dialog = ConsentSDK.Builder.dialog;
                        dialog.dismiss();
                        goToMain();
                    }
                });
            }
            else
            {
                goToMain();
            }
        }
        else
        {
            goToMain();
        }
    }

    /**
     * Chooses the exit route. Offline, it leaves at once. Online, it preloads native ads and an
     * app open ad, then either shows a splash interstitial right away or waits for the app open ad
     * through createTimer, depending on appOpen_on_splash.
     */
    public void goToMain() {

        if(isNetworkAvailable())
        {
                    // Asks the caller to start native ad loading. The work is delegated through
                    // the interface and happens in parallel with the splash ads below.
                    splashInterface.callNativePreload();

                    // Clears any countdown value left by an earlier run before a new timer may
                    // start.
                    secondsRemaining = 0;
                    // Starts loading early so an app open ad may be ready by the time createTimer
                    // checks for it or onFinish tries to show it.
                    if (!((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                        //App open ad isn't available, so load a new app open ad.
                            ((MyApplication) activity.getApplication()).appOpenAdManager.loadAd(activity);
                    }
                    // With the fallback value "11", which is used when nothing was saved or sent,
                    // this branch runs, so the app open countdown starts only when the server
                    // sends a different value.
                    if(AdsVariable.appOpen_on_splash.equalsIgnoreCase("11")) {
                        //Do not wait for app open, show a splash interstitial instead.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Tries the high priority id first. Each loadToFail moves to the
                                // next id, normal and then low, and a failure of all three still
                                // calls nextactivity, so the splash never stalls on ad errors.
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                            @Override
                                            public void nextActivity() {
                                                nextactivity();
                                            }

                                            @Override
                                            public void loadToFail() {
                                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_low, activity, new AdsLoadUtil.FullscreenAds() {
                                                    @Override
                                                    public void nextActivity() {
                                                        nextactivity();
                                                    }

                                                    @Override
                                                    public void loadToFail() {
                                                        nextactivity();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                    else {
                        // The saved or server value is passed as seconds. For example, 30 gives a
                        // 30000 ms countdown with a tick every 1000 ms.
                        createTimer(AdsVariable.appOpenSplashTime);
                    }


        }
        else
        {
            nextactivity();
        }

    }

    /**
     * Waits up to the given number of seconds for the app open ad, checking once a second. On each
     * tick it switches to the interstitial chain if the network drops or the app open load failed,
     * and shows the app open ad once it is available. When time runs out, onFinish makes the same
     * choice one last time.
     */
    private void createTimer(long seconds) {
        final CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Rounds the remaining time up to whole seconds. For example, 28400 ms
                        // gives 28 + 1 = 29. The first tick, with almost the full 30000 ms left,
                        // gives 30 or more, which is not below seconds, so no branch below runs on
                        // that first tick.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        // The tests run in this order, so a lost network wins over a failed app
                        // open load, and both win over an available ad.
                        if(secondsRemaining<seconds && !isNetworkAvailable()){
                            // needToShow is a static field on MyApplication, so clearing it here
                            // is seen across the whole app.
                            MyApplication.needToShow = false;
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_low, activity, new AdsLoadUtil.FullscreenAds() {
                                                @Override
                                                public void nextActivity() {
                                                    nextactivity();
                                                }

                                                @Override
                                                public void loadToFail() {
                                                    nextactivity();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                            // Stops further ticks so the interstitial chain starts only once. A
                            // cancelled CountDownTimer also skips onFinish, so this tick alone
                            // leads to the exit.
                            cancel();
                        }
                        else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()){
                            MyApplication.needToShow = false;
                                ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                            @Override
                                            public void nextActivity() {
                                                nextactivity();
                                            }

                                            @Override
                                            public void loadToFail() {
                                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_low, activity, new AdsLoadUtil.FullscreenAds() {
                                                    @Override
                                                    public void nextActivity() {
                                                        nextactivity();
                                                    }

                                                    @Override
                                                    public void loadToFail() {
                                                        nextactivity();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                                cancel();
                        }
                        else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                            Application application = activity.getApplication();
                            if (!(application instanceof MyApplication)) {
                                MyApplication.needToShow = false;
                                if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()){
                                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                                @Override
                                                public void nextActivity() {
                                                    nextactivity();
                                                }

                                                @Override
                                                public void loadToFail() {
                                                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_low, activity, new AdsLoadUtil.FullscreenAds() {
                                                        @Override
                                                        public void nextActivity() {
                                                            nextactivity();
                                                        }

                                                        @Override
                                                        public void loadToFail() {
                                                            nextactivity();
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                                else {
                                    nextactivity();
                                }
                                cancel();
                            }
                            else {
                                if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()){
                                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                                @Override
                                                public void nextActivity() {
                                                    nextactivity();
                                                }

                                                @Override
                                                public void loadToFail() {
                                                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_low, activity, new AdsLoadUtil.FullscreenAds() {
                                                        @Override
                                                        public void nextActivity() {
                                                            nextactivity();
                                                        }

                                                        @Override
                                                        public void loadToFail() {
                                                            nextactivity();
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                                else{
                                    // Starts loading interstitials for later screens, trying the
                                    // high, normal and low ids, before the app open ad takes over
                                    // the screen.
                                    new  AdsPreloadUtils(activity).callPreloadInterstitialDouble(AdsVariable.fullscreen_preload_high,AdsVariable.fullscreen_preload_normal,AdsVariable.fullscreen_preload_low);
                                    ((MyApplication) application).showAdIfAvailable(
                                            activity,
                                            new MyApplication.OnShowAdCompleteListener() {
                                                @Override
                                                public void onShowAdComplete() {
                                                    MyApplication.needToShow = false;
                                                    nextactivity();
                                                }
                                            });
                                    // Stops the ticks so that the app open ad is requested only
                                    // once from this timer.
                                    cancel();
                                }
                            }
                        }


                    }

                    // Runs only if no tick cancelled the timer. It is the last chance to show
                    // something before the splash leaves.
                    public void onFinish() {
                        secondsRemaining = 0;
                        Application application = activity.getApplication();
                        // An application object that is not a MyApplication has no
                        // appOpenAdManager to use, so the splash simply moves on.
                        if (!(application instanceof MyApplication)) {
                            MyApplication.needToShow = false;
                            nextactivity();
                        }
                        else {
                            // A recorded app open failure means there is no app open ad to wait
                            // for, so the same high, normal and low interstitial chain used on the
                            // ticks runs instead.
                            if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()){
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                            @Override
                                            public void nextActivity() {
                                                nextactivity();
                                            }

                                            @Override
                                            public void loadToFail() {
                                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_low, activity, new AdsLoadUtil.FullscreenAds() {
                                                    @Override
                                                    public void nextActivity() {
                                                        nextactivity();
                                                    }

                                                    @Override
                                                    public void loadToFail() {
                                                        nextactivity();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                            else
                            {
                                // Same as on the ticks: preload interstitials for later screens,
                                // then leave through the app open ad's completion listener.
                                new  AdsPreloadUtils(activity).callPreloadInterstitialDouble(AdsVariable.fullscreen_preload_high,AdsVariable.fullscreen_preload_normal,AdsVariable.fullscreen_preload_low);
                                ((MyApplication) application).showAdIfAvailable(
                                        activity,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                MyApplication.needToShow = false;
                                                nextactivity();
                                            }
                                        });
                            }
                        }
                    }
                };
        countDownTimer.start();
    }


    /**
     * The single exit point used by every ad callback and every direct route. It only forwards to
     * the caller's nextActivity.
     */
    private void nextactivity()
    {
        splashInterface.nextActivity();
    }



    /**
     * Records the done flag in a separate "consentpreff" file. apply() writes asynchronously, but
     * the in-memory value is set at once, so isConsentDone sees it right away.
     */
    void setPref(){
        SharedPreferences consentPreferences = activity.getSharedPreferences("consentpreff",Context.MODE_PRIVATE);
        SharedPreferences.Editor consentEditor = consentPreferences.edit();
        consentEditor.putBoolean("isDone",true);
        consentEditor.apply();
    }

    /**
     * Returns false until setPref has run once, so a fresh install or cleared data asks for
     * consent again when the user is in the EEA.
     */
    boolean isConsentDone(){
        SharedPreferences consentPreferences = activity.getSharedPreferences("consentpreff",Context.MODE_PRIVATE);
        return consentPreferences.getBoolean("isDone",false);
    }

    /**
     * Uses AdsVariable.pubId, which is why next() must run after getOnlineIds has loaded or
     * refreshed the ids.
     */
    private void initConsentSDK(){
        consentSDK = new ConsentSDK.Builder(activity)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(activity.getString(R.string.privacy_link))
                .addPublisherId(AdsVariable.pubId)
                .build();
    }
    /**
     * getActiveNetworkInfo returns null when there is no active network, and that case counts as
     * offline, as does a network that is present but not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Callbacks the splash screen supplies. They are called on the UI thread from the posted
     * runnables, apart from the offline and catch routes, which run on the constructor's thread.
     */
    public interface SplashInterface{
        /**
         * The caller's hand-off out of the splash. Each exit route shown reaches it once through
         * nextactivity or the non-2xx response branch.
         */
        void nextActivity();
        /**
         * Called only from goToMain and only when a network is present, before the splash ad
         * decision is made.
         */
        void callNativePreload();
    }

}
