/*
 * The clicked button's index is passed as an int to the one method.
 */
package app.captcha;

/**
 * Told which button was clicked.
 */
public interface ClickCallback {
    void onClick(int which);
}
