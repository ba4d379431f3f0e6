/*
 * Single-method listener that receives a finished request's code and message.
 */
package result;

/**
 * Receives the code and message of a finished request.
 */
public interface OnResultListener {
    void onResult(int code, String msg);
}
