/*
 * Gets the status code and message of a finished request.
 */
package listeners;

/**
 * Gets the status code and message of a finished request.
 */
public interface StatusListener {
    void onResult(int code, String message);
}
