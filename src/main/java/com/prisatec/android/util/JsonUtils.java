/*
 * Parses JSON into a given class through one Gson instance shared by every call.
 */
package com.prisatec.android.util;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
