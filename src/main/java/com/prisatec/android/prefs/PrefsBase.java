/*
 * Wraps one SharedPreferences file, named at construction, with typed get and put helpers for
 * subclasses. Each call looks the file up again: primitives and sets go through the application
 * context, objects through the Context the caller passes. Writes use apply(), so the in-memory
 * value changes at once and the disk write happens in the background. Objects are stored as JSON
 * strings through one Gson instance shared by every PrefsBase.
 */
package com.prisatec.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prisatec.android.SocialApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * A named SharedPreferences file; objects are kept as Gson JSON.
 */
public class PrefsBase {
    private static final Gson gson = new Gson();
    private final String prefName;

    public PrefsBase(String prefName) {
        this.prefName = prefName;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return prefs(SocialApplication.getAppContext());
    }

    protected void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    protected String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    protected void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    protected int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    protected void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    protected long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    protected void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    protected float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    protected void putStringSet(String key, Set<String> values) {
        prefs().edit().putStringSet(key, values).apply();
    }

    /**
     * A copy that the caller may change.
     */
    protected Set<String> getStringSet(String key) {
        // A missing key falls back to the empty default set, so callers get an empty set, never
        // null.
        return new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
    }

    protected void putObject(Context context, String key, Object value) {
        // A null value writes a null string, which SharedPreferences treats as removing the key,
        // so getObject then returns null.
        prefs(context).edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    protected <T> T getObject(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        // A missing key returns null without calling Gson; otherwise the stored JSON is read back
        // as the given class.
        return json == null ? null : gson.fromJson(json, type);
    }
}
