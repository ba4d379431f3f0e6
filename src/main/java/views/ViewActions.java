/*
 * Requests focus on the given view. The boolean that requestFocus returns is ignored.
 */
package views;

import android.view.View;

/**
 * The action run for a view once it is laid out: it is given focus.
 */
public final class ViewActions {
    private ViewActions() {
    }

    public static void handle(View view) {
        view.requestFocus();
    }
}
