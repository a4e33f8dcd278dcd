package com.cloud.im.util;

/**
 * The local file name a downloaded resource (gift effect) is kept under.
 */
public class UrlUtils {

    public static String toFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query < 0 ? name : name.substring(0, query);
    }
}
