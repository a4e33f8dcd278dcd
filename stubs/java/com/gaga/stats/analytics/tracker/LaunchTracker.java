// Stand-in for the in-house stats SDK (not served): the app-launch report, recorded by b_2.
package com.gaga.stats.analytics.tracker;

import com.gaga.stats.StatsEvents;

import java.util.HashMap;
import java.util.Map;

public class LaunchTracker extends StatsEvents {

    private static final LaunchTracker INSTANCE = new LaunchTracker();

    public static LaunchTracker getInstance() {
        return INSTANCE;
    }

    public void trackLaunch(String adId, String appsFlyerId, String language, String appName, String version,
                            String sdkVersion, String packageName, String channel, String organic, String mediaSource) {
        Map<String, String> params = new HashMap<>();
        params.put("ad_id", adId);
        params.put("appsflyer_id", appsFlyerId);
        params.put("language", language);
        params.put("app", appName);
        params.put("version", version);
        params.put("sdk", sdkVersion);
        params.put("package", packageName);
        params.put("channel", channel);
        params.put("organic", organic);
        params.put("media_source", mediaSource);
        logStringEvent("launch", params);
    }
}
