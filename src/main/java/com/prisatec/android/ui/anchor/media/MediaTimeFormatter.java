/*
 * Turns a duration in milliseconds into zero-padded minutes and seconds, dropping the leftover
 * milliseconds.
 */
package com.prisatec.android.ui.anchor.media;

import java.util.Locale;

/**
 * A track's length as mm:ss.
 */
public class MediaTimeFormatter {
    private static final MediaTimeFormatter INSTANCE = new MediaTimeFormatter();

    public static MediaTimeFormatter getInstance() {
        return INSTANCE;
    }

    public String format(long durationMillis) {
        long seconds = durationMillis / 1000;
        // Minutes are not capped at 59, so 125,900 ms gives 125 s and "02:05", while 3,600,000 ms
        // gives "60:00". Locale.US keeps ASCII digits.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
