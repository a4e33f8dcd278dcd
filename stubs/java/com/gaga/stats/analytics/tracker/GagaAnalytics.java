// Stand-in for the in-house stats SDK (not served): one of its event trackers, recorded by b_2.
package com.gaga.stats.analytics.tracker;

import com.gaga.stats.StatsEvents;

public class GagaAnalytics extends StatsEvents {

    private static final GagaAnalytics INSTANCE = new GagaAnalytics();

    public static GagaAnalytics getInstance() {
        return INSTANCE;
    }
}
