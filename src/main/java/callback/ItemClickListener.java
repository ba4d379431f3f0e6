/*
 * Single-method callback that takes a status code and a message.
 */
package callback;

/**
 * Receives the outcome of a request: a status code (200 is success) and the server's message.
 */
public interface ItemClickListener {
    void onResult(int code, String msg);
}
