/*
 * One shared instance. Every call makes a short toast on the context AppContext provides, so the
 * caller needs no activity of its own.
 */
package util;

import android.widget.Toast;

import core.AppContext;

/**
 * Shows short toasts from anywhere in the app.
 */
public final class ToastProvider {
    public static final ToastProvider toaster = new ToastProvider();

    public void show(String text) {
        // Plain text goes out as a notice, type 0.
        showTyped(0, text);
    }

    /** type tells notices (0) from warnings (2); both show as a short toast. */
    public void showTyped(int type, String text) {
        Toast.makeText(AppContext.instance.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
