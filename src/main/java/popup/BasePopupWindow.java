/*
 * Thin PopupWindow subclass that only forwards the context to its parent.
 */
package popup;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the app's popup windows.
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
    }
}
