/*
 * String helpers: locale-aware date formatting, a check of a time against a window of days before
 * now, and reading a whole stream as UTF-8 text.
 */
package com.prisatec.android.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(String pattern, long time) {
        // A new SimpleDateFormat is made for each call, so no instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Whether the time lies less than the given number of days before now.
     */
    public static boolean isWithinDays(long time, int days) {
        // 24L makes the product long, so 30 days is 2,592,000,000 ms without int overflow. A time
        // in the future gives a negative gap and returns true.
        return System.currentTimeMillis() - time < days * 24L * 60 * 60 * 1000;
    }

    public static String readStream(InputStream in) throws IOException {
        // Closes the stream it is given.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
