/*
 * Thin wrapper over a Material Snackbar created with LENGTH_SHORT on the given parent view.
 */
package snack;

import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short message bar at the bottom of a screen.
 */
public final class Toast {
    public final Snackbar snackbar;

    private Toast(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static Toast make(ViewGroup parent, String text) {
        return new Toast(Snackbar.make(parent, text, Snackbar.LENGTH_SHORT));
    }

    public void addCallback(Snackbar.Callback callback) {
        // Add callbacks before show, so that they also see the shown event.
        snackbar.addCallback(callback);
    }

    public void show() {
        snackbar.show();
    }
}
