/*
 * Single-method callback that receives a result code and a message.
 */
package app.dialog;

/**
 * Told the status and message of a confirmed action.
 */
public interface ConfirmListener {
    void onResult(int code, String msg);
}
