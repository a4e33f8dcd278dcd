// Stand-in for the in-house stats SDK (not served): one of its event trackers, recorded by b_2.
package com.gaga.stats.analytics.tracker;

import com.gaga.stats.StatsEvents;

public class StatsTracker extends StatsEvents {

    private static final StatsTracker INSTANCE = new StatsTracker();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    public void track(String name) {
        logEvent(name);
    }
}
