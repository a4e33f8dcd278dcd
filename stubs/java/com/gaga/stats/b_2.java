// Stand-in for the in-house stats SDK (not served; an analytics service that is not rebuilt), under
// the names the code calls: f() is the SDK, a(context, debug) starts it, a(listener) takes the
// error callback. It records the events the app logs, in memory, and sends nothing.
package com.gaga.stats;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b_2 {

    public interface a_2 {
        void a(String content);
    }

    private static final b_2 INSTANCE = new b_2();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private a_2 errorListener;
    private boolean started;

    public static b_2 f() {
        return INSTANCE;
    }

    public void a(Context context, boolean debug) {
        started = true;
    }

    public void a(a_2 listener) {
        errorListener = listener;
    }

    synchronized void record(String name, Map<String, ?> params) {
        if (!started) {
            if (errorListener != null) {
                errorListener.a("stats not started: " + name);
            }
            return;
        }
        Map<String, Object> event = new HashMap<>();
        if (params != null) {
            event.putAll(params);
        }
        event.put("event", name);
        events.add(event);
    }
}
