/*
 * Plain holder: the context and window are fixed at construction, while active starts false and is
 * changed from outside.
 */
package b8;

import android.content.Context;
import android.view.Window;

/**
 * Tracks the soft keyboard of a window for a panel layout; active while the keyboard is shown.
 */
public final class PanelInputController {
    public final Context context;
    public final Window window;
    public boolean active;

    public PanelInputController(Context context, Window window) {
        this.context = context;
        this.window = window;
    }
}
