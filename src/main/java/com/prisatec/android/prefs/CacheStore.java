/*
 * Wraps one named SharedPreferences file, writing values as JSON strings and reading them back
 * into a given Type.
 */
package com.prisatec.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prisatec.android.SocialApplication;

import java.lang.reflect.Type;

/**
 * One preferences file of cached server data, each value kept as Gson JSON.
 */
class CacheStore {

    private static final Gson GSON = new Gson();
    private final String name;

    CacheStore(String name) {
        this.name = name;
    }

    /**
     * Fetched on each call through the application context rather than held in a field.
     */
    private SharedPreferences prefs() {
        return SocialApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    void put(String key, Object value) {
        prefs().edit().putString(key, GSON.toJson(value)).apply();
    }

    <T> T get(String key, Type type) {
        String json = prefs().getString(key, null);
        // A missing key gives null without any parsing.
        return json == null ? null : GSON.fromJson(json, type);
    }
}
