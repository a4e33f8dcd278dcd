/*
 * Static readers of device and app facts. Each answers from system services or the current locale
 * and caches nothing.
 */
package com.prisatec.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class AppInfoUtils {

    /**
     * The SIM's country, else the network's, else the device locale's.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = manager == null ? null : manager.getSimCountryIso();
        // The country is null when there is no telephony service; an empty SIM answer falls back
        // to the network's.
        if (TextUtils.isEmpty(country) && manager != null) {
            country = manager.getNetworkCountryIso();
        }
        return TextUtils.isEmpty(country) ? getRegion(context) : country;
    }

    public static String getRegion(Context context) {
        // Uses the first locale of the resource configuration, which can differ from the
        // Locale.getDefault that getLanguage reads.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * The system language as AppPrefs.languageCodes writes it: "en", or "hi_IN" with a country.
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        if (TextUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public static int getVersionCode(Context context) {
        try {
            // The int cast keeps only the low 32 bits, which hold versionCode, and drops
            // versionCodeMajor. Any failure, such as a missing package, gives 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }
}
