/*
 * Adds no overrides, so every call goes through the androidx base class to the wrapped callback.
 */
package appcompat;

import android.view.Window;

/**
 * Window callback that hands every call on to the wrapped callback.
 */
public class WindowCallbackWrapper extends androidx.appcompat.view.WindowCallbackWrapper {
    public WindowCallbackWrapper(Window.Callback wrapped) {
        super(wrapped);
    }
}
