package com.prisatec.android.widget.toast;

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

    public synchronized void show(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }
}
