/*
 * Single callback reporting the success or failure of an action as a boolean.
 */
package app.captcha;

/**
 * Told whether an action succeeded.
 */
public interface ResultListener {
    void onResult(boolean result);
}
