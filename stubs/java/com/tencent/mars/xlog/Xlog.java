// Stand-in for the Mars xlog logger (native, not served): opens the log file that the app asks
// for, in plain text.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    private static File logFile;

    /**
     * Unlike xlog, level, mode, cacheDays and pubKey are ignored here: every line is appended as
     * plain text, with no level filter and no encryption.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
        File dir = new File(logDir);
        dir.mkdirs();
        new File(cacheDir).mkdirs();
        logFile = new File(dir, namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".xlog");
        write("I", "xlog", "appender opened");
    }

    public static void setConsoleLogOpen(boolean open) {
    }

    @Override
    public void log(String level, String tag, String message) {
        write(level, tag, message);
    }

    private static synchronized void write(String level, String tag, String message) {
        if (logFile == null) {
            return;
        }
        try (FileWriter out = new FileWriter(logFile, true)) {
            out.write(System.currentTimeMillis() + " " + level + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
        }
    }
}
