package com.prisatec.android.util.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first, kept by ActivityLifecycleTracker.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private int startedCount;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    synchronized void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity known = activities.get(i).get();
            if (known == null || known == activity) {
                activities.remove(i);
            }
        }
    }

    synchronized void onStarted(boolean started) {
        startedCount += started ? 1 : -1;
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    /**
     * The newest live activity, or null when none is left.
     */
    public synchronized Activity getCurrentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes the activities that came before the newest (the caller, still in its onCreate),
     * except those of the class kept.
     */
    public synchronized void finishAllExcept(Class<? extends Activity> keep) {
        for (WeakReference<Activity> reference : new ArrayList<>(activities.subList(0, Math.max(0, activities.size() - 1)))) {
            Activity activity = reference.get();
            if (activity != null && activity.getClass() != keep) {
                activity.finish();
            }
        }
    }
}
