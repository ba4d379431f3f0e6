/*
 * Keeps the window it was built for; closing works on whatever menu is passed in, not on a stored
 * one.
 */
package appcompat;

import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Menu side of a window: closes its action menu and reaches the window callback for opened
 * submenus.
 */
public class MenuDelegate {
    public final Window window;

    public MenuDelegate(Window window) {
        this.window = window;
    }

    /** Closes the menu and every panel it opened. */
    public void closeActionMenu(MenuBuilder menu) {
        menu.close();
    }
}
