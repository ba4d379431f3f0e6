/*
 * Single-method callback, so a lambda can take the height.
 */
package app.upload;

/**
 * Told the height of the navigation bar.
 */
public interface OnNavigationHeightListener {
    void onHeight(int height);
}
