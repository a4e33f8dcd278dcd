/*
 * Keeps the chosen language as an int in a private SharedPreferences file and turns it into a
 * Locale. getLocale reads the index, and any value outside the range of AppPrefs.languageCodes
 * falls back to systemLocale; this includes the default 10 whenever the list has ten entries or
 * fewer. attach and onConfigurationChanged keep systemLocale current.
 */
package com.prisatec.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.prisatec.android.prefs.AppPrefs;

import java.util.Locale;

/**
 * Stores the user's language, as an index into AppPrefs.languageCodes; 10 (the default) follows
 * the system language.
 */
public class LocaleSaver {

    static final int SYSTEM = 10;
    private static final String PREFS = "locale";
    private static final String KEY_INDEX = "language_index";
    private static Locale systemLocale = Locale.getDefault();

    public static void attach(Context base) {
        // Takes the first locale of the base context's configuration, replacing the JVM default
        // that was captured when the class loaded.
        systemLocale = base.getResources().getConfiguration().getLocales().get(0);
    }

    public static void onConfigurationChanged(Context context, Configuration newConfig) {
        // The new configuration is taken as the system locale only while SYSTEM is saved;
        // otherwise systemLocale keeps its last value.
        if (getLanguageIndex(context) == SYSTEM) {
            systemLocale = newConfig.getLocales().get(0);
        }
    }

    public static void saveLanguageIndex(Context context, int index) {
        prefs(context).edit().putInt(KEY_INDEX, index).apply();
    }

    static int getLanguageIndex(Context context) {
        return prefs(context).getInt(KEY_INDEX, SYSTEM);
    }

    public static Locale getLocale(Context context) {
        int index = getLanguageIndex(context);
        if (index < 0 || index >= AppPrefs.languageCodes.size()) {
            return systemLocale;
        }
        // A code may carry a region after an underscore: "pt_BR" gives language pt and country BR,
        // while a plain "en" gives a language-only Locale.
        String[] parts = AppPrefs.languageCodes.get(index).split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() == null
                ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
