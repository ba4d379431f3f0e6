/*
 * Singleton over PreferencesHelper's int settings, keyed by whatever string the caller passes. A
 * key never saved reads as version 0, boxed as an Integer.
 */
package com.chat.base.config;

/**
 * Keeps the last synced version of each kind of data, by key, in settings.
 */
public final class SyncVersionStore {
    private static final SyncVersionStore INSTANCE = new SyncVersionStore();

    private SyncVersionStore() {
    }

    public static SyncVersionStore getInstance() {
        return INSTANCE;
    }

    public Integer getVersion(String key) {
        return PreferencesHelper.getInstance().getInt(key);
    }

    public void saveVersion(Integer version, String key) {
        // The Integer is unboxed here, so passing null throws NullPointerException.
        PreferencesHelper.getInstance().putInt(key, version);
    }
}
