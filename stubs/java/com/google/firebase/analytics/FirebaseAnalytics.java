// Stand-in for Firebase Analytics (not served; an analytics service that is not rebuilt), with
// the names the code calls: a(boolean) turns collection on or off, a(long) sets the session
// timeout. It records the events it is given, in memory, and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();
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

    public synchronized void logEvent(String name, Bundle params) {
        if (enabled) {
            events.add(name);
        }
    }
}
