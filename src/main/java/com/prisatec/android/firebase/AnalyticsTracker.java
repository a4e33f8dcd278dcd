/*
 * Wraps one FirebaseAnalytics object, built on the first getInstance call from the application
 * context, and converts callers' parameter maps into Bundles before logging. Each logging method
 * silently drops the event when the key is empty or no analytics object exists, and treats a null
 * map as empty. The object-map path can merge an extra value into the map under the event key.
 * Both conversion paths store every parameter as a String, so numbers reach Firebase as text.
 */
package com.prisatec.android.firebase;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {

    /**
     * Set once by getInstance; the second null check inside the lock stops a caller that waited on
     * the lock from building a second tracker.
     */
    private static AnalyticsTracker instance = null;

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }

        return instance;
    }

    private FirebaseAnalytics analytics;

    private AnalyticsTracker() {
        analytics = FirebaseAnalytics.getInstance(SocialApplication.getAppContext());
        analytics.a(true);
        analytics.a(100L);
    }

    /**
     * Both logEvent overloads go through logEventWithValue with no extra value, so they share its
     * empty-key and null-map handling.
     */
    public void logEvent(String key) {
        logEventWithValue(key, null, null);
    }

    public void logEvent(String key, Map<String, Object> params) {
        logEventWithValue(key, null, params);
    }

    /**
     * A null map still logs the event, with an empty Bundle.
     */
    public void logStringEvent(String key, Map<String, String> params) {
        if (TextUtils.isEmpty(key) || analytics == null) {
            return;
        }

        if (params == null) {
            params = new HashMap<>();
        }

        analytics.logEvent(
                key, toStringBundle(params));
    }

    /**
     * Puts a non-null value into the params under the event key before logging.
     */
    public void logEventWithValue(String key, Object value, Map<String, Object> params) {
        if (TextUtils.isEmpty(key) || analytics == null) {
            return;
        }

        if (params == null) {
            params = new HashMap<>();
        }
        // The caller's map is changed here: logEventWithValue("buy", 3, m) leaves m holding
        // "buy"→3, and the Bundle gets "buy"→"3".
        if (value != null) {
            params.put(key, value);
        }

        analytics.logEvent(
                key, toObjectBundle(params));
    }

    /**
     * The shown body does the same checks and the same string conversion as logStringEvent.
     */
    public void logStringEventWithDefaults(String key, Map<String, String> params) {
        if (TextUtils.isEmpty(key) || analytics == null) {
            return;
        }

        if (params == null) {
            params = new HashMap<>();
        }

        analytics.logEvent(
                key, toStringBundle(params));
    }

    public String getDeviceId() {
        return DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext());
    }

    /**
     * A null value is stored as the text "null", because Java string concatenation with null
     * yields that text.
     */
    private Bundle toStringBundle(Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                bundle.putString(entry.getKey(), entry.getValue());
            } else {
                bundle.putString(entry.getKey(), "" + entry.getValue());
            }
        }

        return bundle;
    }

    /**
     * String values pass through unchanged; anything else is concatenated, so Integer 5 becomes
     * "5" and null becomes "null".
     */
    private Bundle toObjectBundle(Map<String, Object> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof String) {
                bundle.putString(entry.getKey(), (String) entry.getValue());
            } else {
                bundle.putString(entry.getKey(), "" + entry.getValue());
            }
        }

        return bundle;
    }
}
