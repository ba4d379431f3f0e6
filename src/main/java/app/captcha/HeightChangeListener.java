/*
 * The new height is passed as a plain int to the one method.
 */
package app.captcha;

/**
 * Told when a watched height, such as the keyboard's, changes.
 */
public interface HeightChangeListener {
    void onHeightChanged(int height);
}
