/*
 * Groups a toolbar with the window callback for its menu, both fixed at construction.
 * menuCallbackSet starts false and is a public field for callers to set.
 */
package actionbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A screen's action bar drawn by a toolbar: the toolbar, the window callback that fills its menu
 * and whether the menu callbacks were set.
 */
public final class ToolbarActionController {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;
    public boolean menuCallbackSet;

    public ToolbarActionController(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }
}
