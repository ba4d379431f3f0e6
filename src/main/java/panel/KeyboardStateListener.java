/*
 * Single-method callback that receives the keyboard height and its visibility together.
 */
package panel;

/**
 * Told when the soft keyboard opens or closes, with its height.
 */
public interface KeyboardStateListener {
    void onKeyboardStateChanged(int keyboardHeight, boolean visible);
}
