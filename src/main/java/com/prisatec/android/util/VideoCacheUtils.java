package com.prisatec.android.util;

import com.prisatec.android.SocialApplication;

import java.io.File;

/**
 * The call videos that the server asks the app to preload, one file per user.
 */
public class VideoCacheUtils {

    public static String getCachePath(String userId) {
        return new File(CacheUtils.getCacheDirectory(SocialApplication.getAppContext()), "call_" + userId + ".mp4").getPath();
    }

    public static boolean hasCache(String userId) {
        return new File(getCachePath(userId)).exists();
    }

    public static void deleteCache(String path) {
        new File(path).delete();
    }
}
