/*
 * Single-method callback taking a status code and a message.
 */
package app.status;

/**
 * Told the status and message of a request.
 */
public interface StatusCallback {
    void onResult(int code, String msg);
}
