package com.prisatec.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisatec.android.SocialApplication;

/**
 * The limited-time gem offer's timing (all in milliseconds): the offer's length and the gap after
 * an expiry, as remote config gives them, and the countdown's state, kept across restarts.
 */
public class GemsTimeConfig {

    private static final GemsTimeConfig INSTANCE = new GemsTimeConfig();

    public static GemsTimeConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SocialApplication.getAppContext().getSharedPreferences("gems_time_config", Context.MODE_PRIVATE);
    }

    public void setGemsLimitedTime(long millis) {
        prefs().edit().putLong("gems_limited_time", millis).apply();
    }

    public long getCountdownDuration() {
        return prefs().getLong("gems_limited_time", 0L);
    }

    public void setGemsGapTime(long millis) {
        prefs().edit().putLong("gems_gap_time", millis).apply();
    }

    public long getShowInterval() {
        return prefs().getLong("gems_gap_time", 0L);
    }

    public long getRemainingTime() {
        return prefs().getLong("remaining_time", 0L);
    }

    public void setRemainingTime(long millis) {
        prefs().edit().putLong("remaining_time", millis).apply();
    }

    public void saveExpireTime(long time) {
        prefs().edit().putLong("expire_time", time).apply();
    }

    public long getLastExpireTime() {
        return prefs().getLong("expire_time", 0L);
    }
}
