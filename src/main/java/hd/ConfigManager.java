/*
 * Keeps values from the start screens for the rest of the session in one instance created when the
 * class loads.
 */
package hd;

/**
 * Values entered on the start screens, kept for the rest of the session.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /** The server ID as the user typed it, before encoding. */
    public String serverIdInput;

    /**
     * Private, so getInstance returns the only instance.
     */
    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
