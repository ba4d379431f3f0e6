/*
 * Holds one static ConfigStore, made when the class loads and shared by every caller.
 */
package settings;

/**
 * Holds the per-message-type settings that modules fill in at start-up.
 */
public final class ConfigRegistry {
    public static final ConfigStore store = new ConfigStore();
}
