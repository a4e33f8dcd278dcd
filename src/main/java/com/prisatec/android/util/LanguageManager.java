package com.prisatec.android.util;

import android.content.Context;

import com.prisatec.android.util.locale.LocaleUpdater;

import java.util.Locale;

/**
 * The language the user picked, kept by LocaleSaver.
 */
public class LanguageManager {

    private static LanguageManager instance;
    private final Context context;

    private LanguageManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized LanguageManager getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageManager(context);
        }
        return instance;
    }

    public int getLanguageCode() {
        return LocaleSaver.getLanguageIndex(context);
    }

    public void setLanguageCode(int code) {
        LocaleSaver.saveLanguageIndex(context, code);
    }

    /**
     * Applies a language code such as "en" or "ar" to the app.
     */
    public void setLanguage(String language) {
        LocaleUpdater.updateLocale(context, new Locale(language));
    }
}
