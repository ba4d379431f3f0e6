/*
 * Receives the keyboard's new height each time it changes.
 */
package app.keyboard;

/**
 * Told the keyboard's height when it changes.
 */
public interface KeyboardHeightListener {
    void onHeightChanged(int height);
}
