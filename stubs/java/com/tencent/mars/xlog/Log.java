// Stand-in for the Mars xlog logger (native, not served): the front that hands log lines to the
// installed appender.
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
        void log(String level, String tag, String message);
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void d(String tag, String message) {
        log("D", tag, message);
    }

    public static void i(String tag, String message) {
        log("I", tag, message);
    }

    public static void w(String tag, String message) {
        log("W", tag, message);
    }

    public static void e(String tag, String message) {
        log("E", tag, message);
    }

    private static void log(String level, String tag, String message) {
        if (logImp != null) {
            logImp.log(level, tag, message);
        }
    }
}
