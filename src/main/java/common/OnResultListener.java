/*
 * onCancel does nothing by default, so only onResult has to be implemented.
 */
package common;

/**
 * Receives a yes/no answer (a permission or a confirm dialog); cancelling is optional to handle.
 */
public interface OnResultListener {
    default void onCancel() {
    }

    void onResult(boolean result);
}
