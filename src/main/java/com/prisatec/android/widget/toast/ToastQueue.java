package com.prisatec.android.widget.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new one replaces the one on screen.
 */
public class ToastQueue {

    private static final ToastQueue INSTANCE = new ToastQueue();
    private Toast current;

    public static ToastQueue getInstance() {
        return INSTANCE;
    }

    /** Shows the toast for the given milliseconds. */
    public synchronized void show(Toast toast, int durationMs) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, durationMs);
    }
}
