/*
 * Callback interface that receives a ResultRequest through onResult.
 */
package app.chat.model;

public interface OnResultListener {
    void onResult(ResultRequest result);
}
