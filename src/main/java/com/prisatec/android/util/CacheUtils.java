/*
 * Returns the video-cache folder under the app cache directory, first creating it and any missing
 * parents.
 */
package com.prisatec.android.util;

import android.content.Context;

import java.io.File;

public class CacheUtils {

    public static File getCacheDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }
}
