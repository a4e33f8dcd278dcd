// Stand-in for the Mars xlog logger (native, not served): the front that hands log lines to the
// installed appender.
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }
}
