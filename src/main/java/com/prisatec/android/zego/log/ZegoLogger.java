package com.prisatec.android.zego.log;

import android.util.Log;

import java.util.Locale;

/**
 * Log of the live-video steps, tagged with the class that logs them.
 */
public class ZegoLogger {
    private static final ZegoLogger INSTANCE = new ZegoLogger();

    public static ZegoLogger getInstance() {
        return INSTANCE;
    }

    public void log(Class<?> from, String format, Object... args) {
        Log.i(from.getSimpleName(), String.format(Locale.US, format, args));
    }
}
