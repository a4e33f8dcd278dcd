/*
 * Forwards activity lifecycle callbacks to ActivityTracker. Creation adds an activity and
 * destruction removes it, while start and stop move the started count up and down. An instance
 * receives these callbacks only after it is registered with the Application.
 */
package com.prisatec.android.util.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps ActivityTracker up to date as activities come and go.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityTracker.getInstance().add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityTracker.getInstance().onStarted(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Start and stop come in pairs for each activity, so isForeground stays true while at
        // least one activity sits between onStart and onStop.
        ActivityTracker.getInstance().onStarted(false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.getInstance().remove(activity);
    }
}
