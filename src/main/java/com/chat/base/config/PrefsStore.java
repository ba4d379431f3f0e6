/*
 * PreferencesHelper subclass with its own singleton. getInstance refreshes the public preferences
 * field on every call, so PrefsStore.getInstance().preferences gives the live object.
 * putInt(value, key) swaps the arguments and calls the inherited putInt.
 */
package com.chat.base.config;

import android.content.SharedPreferences;

/**
 * The app's settings with the SharedPreferences exposed for direct reads; values come before keys.
 */
public class PrefsStore extends PreferencesHelper {
    private static final PrefsStore INSTANCE = new PrefsStore();
    public SharedPreferences preferences;

    public static PrefsStore getInstance() {
        // The field is set only here, so it stays null for code that holds INSTANCE without going
        // through getInstance.
        INSTANCE.preferences = INSTANCE.getPreferences();
        return INSTANCE;
    }

    public void putInt(int value, String key) {
        putInt(key, value);
    }
}
