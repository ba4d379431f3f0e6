/*
 * Wraps each click so the listener runs only inside the callback of
 * app.util.ViewUtils.singleClick, which decides whether the tap counts.
 */
package utils;

import android.view.View;

/**
 * Click helpers: a listener set here ignores a tap that comes within half a second of the last.
 */
public final class ViewUtils {
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> app.util.ViewUtils.singleClick(v, () -> listener.onClick(v)));
    }
}
