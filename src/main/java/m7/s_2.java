/*
 * Single-method callback that receives a request's result code and message.
 */
package m7;

/**
 * Result code and message of a request.
 */
public interface s_2 {
    void onResult(int code, String msg);
}
