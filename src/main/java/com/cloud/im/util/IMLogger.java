package com.cloud.im.util;

import com.tencent.mars.xlog.Log;

/**
 * The IM SDK's log, written through xlog into the log files that are uploaded on request.
 */
public class IMLogger {

    public static void debug(String tag, String msg) {
        Log.d("im-" + tag, "" + msg);
    }

    public static void info(String tag, String msg) {
        Log.i("im-" + tag, "" + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w("im-" + tag, "" + msg);
    }

    public static void error(String tag, String msg) {
        Log.e("im-" + tag, "" + msg);
    }
}
