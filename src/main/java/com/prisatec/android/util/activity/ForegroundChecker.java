package com.prisatec.android.util.activity;

import com.prisatec.android.util.lifecycle.ActivityTracker;

public class ForegroundChecker {

    /**
     * Whether one of the app's activities is on screen.
     */
    public static boolean isForeground() {
        return ActivityTracker.getInstance().isForeground();
    }
}
