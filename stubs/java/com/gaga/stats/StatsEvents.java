// Stand-in for the in-house stats SDK (not served): the event calls that its trackers share, all
// recorded by the SDK stand-in b_2.
package com.gaga.stats;

import java.util.Map;

public class StatsEvents {

    public void logEvent(String name) {
        b_2.f().record(name, null);
    }

    public void logEvent(String name, Map<String, ?> params) {
        b_2.f().record(name, params);
    }

    public void logStringEvent(String name, Map<String, ?> params) {
        b_2.f().record(name, params);
    }
}
