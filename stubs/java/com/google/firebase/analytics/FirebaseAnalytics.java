// Stand-in for Firebase Analytics (not served; an analytics service that is not rebuilt), with
// the names the code calls: a(boolean) turns collection on or off, a(long) sets the session
// timeout, a(name, value) sets a user property. It records the events it is given, in memory,
// and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {

    public static class Event {
        public static final String SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency";
    }

    public static class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
        public static final String VALUE = "value";
    }

    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();
    private final Map<String, String> properties = new HashMap<>();
    private boolean enabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void a(boolean collectionEnabled) {
        enabled = collectionEnabled;
    }

    public void a(long sessionTimeoutMillis) {
    }

    /** Sets a user property. */
    public synchronized void a(String name, String value) {
        properties.put(name, value);
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (enabled) {
            events.add(name);
        }
    }
}
