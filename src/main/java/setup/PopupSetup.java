/*
 * Holds a mutable dim amount for popups, starting at 0.5.
 */
package setup;

/**
 * Style of the app's popups: how much the screen behind a popup is dimmed.
 */
public class PopupSetup {
    public float dimAmount = 0.5f;
}
