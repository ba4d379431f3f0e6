/*
 * Immutable pair of a display label and an int key.
 */
package mute;

/**
 * A choice of how long a member stays muted: its label and the key sent to the server.
 */
public class MuteOption {
    public final String text;
    public final int key;

    public MuteOption(String text, int key) {
        this.text = text;
        this.key = key;
    }
}
