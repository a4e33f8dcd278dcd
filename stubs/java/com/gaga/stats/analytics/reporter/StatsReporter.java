// Stand-in for the in-house stats SDK (not served): one of its event trackers, recorded by b_2.
package com.gaga.stats.analytics.reporter;

import com.gaga.stats.StatsEvents;

import java.util.Map;

public class StatsReporter extends StatsEvents {

    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(String name) {
        logEvent(name);
    }

    public void report(String name, Map<String, ?> params) {
        logEvent(name, params);
    }
}
