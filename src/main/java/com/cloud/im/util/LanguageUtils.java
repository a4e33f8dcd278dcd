/*
 * Reads language, country, time zone and region from the device's default locale, time zone,
 * configuration and telephony service. Nothing is cached, so each call reflects the current
 * settings.
 */
package com.cloud.im.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cloud.im.IMSApplication;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Locale facts sent with the handshake and the REST headers.
 */
public class LanguageUtils {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getLocale(Context context) {
        // The first configured locale in Locale.toString form, for example en_US.
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }

    /**
     * The country of the mobile network, else of the locale.
     */
    public static String getRegion() {
        TelephonyManager tm = (TelephonyManager) IMSApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String region = tm == null ? null : tm.getNetworkCountryIso();
        // The network ISO code arrives in lowercase, so "de" becomes "DE"; with no network country
        // the locale's country is used.
        return region == null || region.isEmpty() ? getCountry() : region.toUpperCase(Locale.ENGLISH);
    }
}
