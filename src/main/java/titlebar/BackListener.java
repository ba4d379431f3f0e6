/*
 * A single-method callback with no arguments, invoked for a back press.
 */
package titlebar;

/**
 * Told when the title bar's back button is pressed.
 */
public interface BackListener {
    void onBack();
}
