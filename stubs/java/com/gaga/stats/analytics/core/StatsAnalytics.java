// Stand-in for the in-house stats SDK (not served): one of its event trackers, recorded by b_2.
package com.gaga.stats.analytics.core;

import com.gaga.stats.StatsEvents;

public class StatsAnalytics extends StatsEvents {

    private static final StatsAnalytics INSTANCE = new StatsAnalytics();

    public static StatsAnalytics getInstance() {
        return INSTANCE;
    }
}
