// Stand-in for the Umeng analytics SDK (not served): an outside analytics service that is not
// rebuilt. It records the events it is given, in memory, and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private static final List<Map.Entry<String, Map<String, ?>>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, new HashMap<String, String>());
    }

    public static void onEvent(Context context, String eventId, String label) {
        Map<String, String> map = new HashMap<>();
        map.put("label", label);
        record(eventId, map);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record(eventId, map);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record(eventId, map);
    }

    /** The ids of the events recorded so far, oldest first. */
    public static List<String> eventIds() {
        List<String> ids = new ArrayList<>();
        synchronized (EVENTS) {
            for (Map.Entry<String, Map<String, ?>> event : EVENTS) {
                ids.add(event.getKey());
            }
        }
        return ids;
    }

    private static void record(String eventId, Map<String, ?> map) {
        EVENTS.add(new java.util.AbstractMap.SimpleEntry<>(eventId, map == null ? null : new HashMap<>(map)));
    }
}
