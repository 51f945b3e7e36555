/*
 * Holds process-wide ad settings as public static mutable fields: four preloader slots that start
 * null, and string flags and colour values with built-in defaults. Any code can read or overwrite
 * every field, so a read returns whatever was last assigned, or the default written here if
 * nothing was.
 */
package com.obvador.drawsketch.Ads;

public class AdsVariable {

    /**
     * Each preloader slot stays null until something assigns it, so code reading these slots must
     * check for null first.
     */
    public static  AdsPreloadUtils adsPreloadUtilsintro = null;
    public static  AdsPreloadUtils adsPreloadUtilsLanguage = null;
    public static  AdsPreloadUtils adsPreloadUtilsMain = null;
    public static  AdsPreloadUtils adsPreloadUtilsList = null;

    /**
     * These flags are strings rather than numbers or booleans, so any check against them has to be
     * a string comparison.
     */
    public static String appOpen = "11";
    public static long appOpenSplashTime = 30;
    public static String appOpen_on_splash ="11";
    /**
     * Colours are kept as #RRGGBB hex strings.
     */
    public static String native_text_color_title ="#000000";
    public static String native_text_color_body ="#000000";
    public static String native_text_color_sp_con ="#000000";
    public static String native_text_color_app_name ="#000000";


    public static String native_button_text_color ="#000000";
    public static String native_button_color ="#90C83E";
    public static String native_ad_tag_text ="#000000";
    public static String native_ad_tag_bg ="#90C83E";
    public static String native_bg_color ="#F8F8F8";

    public static String fullscreen_imagelist_high = "11";

    public static String ads_loading_flg = "1";
    public static String ads_loading_flg_all = "1";
    public static String main_click_AdFlagOnline = "1";
    public static String native_tutorial_high = "11";
    public static String native_tutorial_medium = "11";
    public static String native_tutorial_normal = "11";
    /**
     * Unlike the neighbouring flags, this one defaults to "0".
     */
    public static String Gallery_app_open = "0";


    public static String native_main_high = "11";
    public static String native_main_medium = "11";
    public static String native_main_normal = "11";


    public static String native_language_high = "11";
    public static String native_language_medium = "11";
    public static String native_language_normal = "11";

    public static String native_select_drawing_high = "11";
    public static String native_select_drawing_medium = "11";
    public static String native_select_drawing_normal = "11";

    // full
    public static String full_Splash_Activity_high = "11";
    public static String full_Splash_Activity_normal = "11";
    public static String full_Splash_Activity_low = "11";
    public static String fullscreen_preload_high = "11";
    public static String fullscreen_preload_normal = "11";
    public static String fullscreen_preload_low = "11";
    public static String pubId = "11";

}
