/*
 * Thin wrapper over the SharedPreferences file "wk_preferences", opened in private mode and shared
 * by every subclass and by MediaUrlHelper. Each call fetches the preferences again from
 * AppContext's context. Each write is its own edit committed with apply, which changes memory at
 * once and reaches disk in the background.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class PreferencesHelper {
    private static final PreferencesHelper INSTANCE = new PreferencesHelper();

    public static PreferencesHelper getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        // Android caches a SharedPreferences object per file name, so fetching it on every access
        // returns the same instance.
        return AppContext.instance.getContext().getSharedPreferences("wk_preferences", Context.MODE_PRIVATE);
    }

    /** A flag that was never written reads as true. */
    public boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives "", not null.
        return getPreferences().getString(key, "");
    }

    public void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key gives 0.
        return getPreferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /** Stores a number or text under key; the value comes first, as its callers pass it. */
    public void saveValue(Object value, String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Trace: saveValue(5, "k") stores an int and saveValue(5L, "k") stores a long. Reading
        // either one with the other type's getter throws ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other value, such as Boolean true, is stored as its text "true". A null value
            // removes the key, because putString with null does that.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
