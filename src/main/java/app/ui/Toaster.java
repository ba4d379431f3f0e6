/*
 * A single-method callback that takes only the text; duration and styling are left to the
 * implementation.
 */
package app.ui;

/**
 * Shows a short message to the user.
 */
public interface Toaster {
    void show(String text);
}
