/*
 * Both callbacks default to no-ops, so implementers override only the one their request uses.
 */
package app.captcha;

/**
 * Told the outcome of a request (status and message) or of saving a file (its path).
 */
public interface ResultCallback {
    default void onResult(int code, String msg) {
    }

    default void onResult(String path) {
    }
}
