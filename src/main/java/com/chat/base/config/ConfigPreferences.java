/*
 * Subclass of PreferencesHelper, so it writes the same "wk_preferences" file. Its own singleton
 * adds putLong with the value before the key.
 */
package com.chat.base.config;

/**
 * The app's settings, with the value-first form of putLong its callers use.
 */
public class ConfigPreferences extends PreferencesHelper {
    private static final ConfigPreferences INSTANCE = new ConfigPreferences();

    public static ConfigPreferences getInstance() {
        return INSTANCE;
    }

    public void putLong(long value, String key) {
        // apply updates memory at once and writes to disk in the background.
        getPreferences().edit().putLong(key, value).apply();
    }
}
