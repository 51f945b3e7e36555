package com.obvador.drawsketch.lag;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen language. initializingSharedPreference must run before the other methods.
 */
public class BOOKER_SpManager {
    private static SharedPreferences sharedPreferences;

    public static void initializingSharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("BOOKER_Language", Context.MODE_PRIVATE);
    }

    /** Saves the language name, e.g. "French". */
    public static void setLanguageCode(String name) {
        sharedPreferences.edit().putString("LanguageCode", name).apply();
    }

    /** Saves the language code, e.g. "fr". */
    public static void setLanguageCodeSnip(String code) {
        sharedPreferences.edit().putString("LanguageCodeSnip", code).apply();
    }

    public static String getLanguageCodeSnip() {
        return sharedPreferences.getString("LanguageCodeSnip", "en");
    }

    public static void setLanguageSelected(boolean selected) {
        sharedPreferences.edit().putBoolean("LanguageSelected", selected).apply();
    }
}
