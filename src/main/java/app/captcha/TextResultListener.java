/*
 * Single callback that hands back the string entered in a dialog.
 */
package app.captcha;

/**
 * Receives the text the user typed into an input dialog.
 */
public interface TextResultListener {
    void onResult(String input);
}
