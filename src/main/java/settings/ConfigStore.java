/*
 * Thread-safe map from message type to its ConfigEntry.
 */
package settings;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The per-message-type settings, by message type.
 */
public class ConfigStore {
    private final ConcurrentHashMap<Integer, ConfigEntry> entries = new ConcurrentHashMap<>();

    public void put(int type, ConfigEntry entry) {
        // A second put for the same type replaces the first, and a null entry throws
        // NullPointerException because ConcurrentHashMap rejects null values.
        entries.put(type, entry);
    }

    /** The settings of a message type, or null when none were given. */
    public ConfigEntry get(int type) {
        return entries.get(type);
    }
}
