/*
 * Told the error code and message of a failed operation.
 */
package listener;

/**
 * Told when an operation fails, with the error code and message.
 */
public interface StatusListener {
    void onError(int code, String message);
}
