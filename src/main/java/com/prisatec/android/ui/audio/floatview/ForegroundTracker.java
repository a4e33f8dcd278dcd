package com.prisatec.android.ui.audio.floatview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (an activity starts while none was started) and
 * when it goes to the background (the last started activity stops).
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private Listener listener;
    private int started;

    public interface Listener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    public void register(Application application, Listener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) listener.onForeground(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) listener.onBackground(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
