/*
 * Pairs a toolbar with a wrapper around the given window callback. The wrapper is made once in the
 * constructor, so every caller shares the same one.
 */
package appcompat;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;

/**
 * Action bar backed by a toolbar: the toolbar and the window callback told about its menu.
 */
public class ToolbarMenuBar {
    public final Toolbar toolbar;
    public final WindowCallbackWrapper windowCallback;

    public ToolbarMenuBar(Toolbar toolbar, Window.Callback callback) {
        this.toolbar = toolbar;
        this.windowCallback = new WindowCallbackWrapper(callback);
    }
}
