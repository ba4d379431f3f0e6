/*
 * Keeps a final reference to one PopupDialog for the controller's lifetime.
 */
package dialog;

/**
 * Sizes a popup dialog to the screen.
 */
public class PopupController {
    public final PopupDialog dialog;

    public PopupController(PopupDialog dialog) {
        this.dialog = dialog;
    }
}
