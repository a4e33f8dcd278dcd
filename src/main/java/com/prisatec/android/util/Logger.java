/*
 * A thin gate over android.util.Log: every method writes only when the static enabled flag is
 * true, and that flag starts false. Messages without a tag go under TAG.
 */
package com.prisatec.android.util;

import android.util.Log;

public class Logger {

    public static final String TAG = "f";

    private static boolean enabled;

    public static void logDebug(String message) {
        if (enabled) {
            // Prefixing with an empty string turns a null tag or message into the text null, so
            // Log never receives a null argument.
            Log.d(TAG, "" + message);
        }
    }

    public static void logDebugThrowable(Throwable throwable) {
        if (enabled) {
            Log.d(TAG, "" + throwable);
        }
    }

    public static void logDebugTag(String tag, String message) {
        if (enabled) {
            Log.d("" + tag, "" + message);
        }
    }

    public static void logDebugTagThrowable(String tag, String message, Throwable throwable) {
        if (enabled) {
            // The throwable is passed separately so that Log prints its stack trace.
            Log.d("" + tag, "" + message, throwable);
        }
    }

    public static void logInfo(String tag, String message) {
        if (enabled) {
            Log.i("" + tag, "" + message);
        }
    }

    public static void logInfoObject(String tag, Object message) {
        if (enabled) {
            Log.i("" + tag, "" + message);
        }
    }

    public static void logError(Throwable throwable) {
        if (enabled) {
            Log.e(TAG, "" + throwable);
        }
    }

    public static void logErrorTag(String tag, String name) {
        if (enabled) {
            Log.e("" + tag, "" + name);
        }
    }

    public static void logErrorObject(String tag, Object object) {
        if (enabled) {
            Log.e("" + tag, "" + object);
        }
    }
}
