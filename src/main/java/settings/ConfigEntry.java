/*
 * Mutable per-message-type flags; only forward is set by the constructor, while display and fold
 * start false.
 */
package settings;

/**
 * How chats treat one message type: whether it may be forwarded, shown, and folded.
 */
public class ConfigEntry {
    public boolean forward;
    public boolean display;
    public boolean fold;

    public ConfigEntry(boolean forward) {
        this.forward = forward;
    }
}
