/*
 * Sets a locale on the given context's Resources and on the application's, and also makes it the
 * JVM default when either of them changed; updateLocale(Context) takes the locale from
 * LocaleSaver.
 */
package com.prisatec.android.util.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.prisatec.android.util.LocaleSaver;

import java.util.Locale;

/**
 * Applies a locale to the app's resources.
 */
public class LocaleUpdater {

    /**
     * Applies the saved language; true when the app's locale changed.
     */
    public static boolean updateLocale(Context context) {
        return updateLocale(context, LocaleSaver.getLocale(context));
    }

    public static boolean updateLocale(Context context, Locale locale) {
        boolean changed = apply(context.getResources(), locale);
        if (context.getApplicationContext() != null) {
            // |= keeps the result true when only one of the two Resources needed the change; both
            // are tried even when the context is the application itself.
            changed |= apply(context.getApplicationContext().getResources(), locale);
        }
        if (changed) {
            Locale.setDefault(locale);
        }
        return changed;
    }

    private static boolean apply(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        // Only the first locale is compared; when it is equal, the configuration is left untouched
        // and no change is reported.
        if (locale.equals(config.getLocales().get(0))) {
            return false;
        }
        // The configuration is copied, and updateConfiguration applies the copy with the locale
        // set.
        Configuration updated = new Configuration(config);
        updated.setLocale(locale);
        resources.updateConfiguration(updated, resources.getDisplayMetrics());
        return true;
    }
}
