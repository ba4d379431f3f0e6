/*
 * Callback given a request's result code and message.
 */
package d5;

/**
 * Result code and message of a request.
 */
public interface d_2 {
    void onResult(int code, String msg);
}
