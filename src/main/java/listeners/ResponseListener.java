/*
 * Told the status and message of a request.
 */
package listeners;

/**
 * Told the status and message of a request.
 */
public interface ResponseListener {
    void onResult(int code, String msg);
}
