/*
 * Callback through which a ContinuousLoader asks its owner for another loading turn.
 */
package app.download;

/**
 * Asked to let a loader continue loading when it can.
 */
public interface LoaderCallback {
    void onContinueLoadingRequested(ContinuousLoader source);
}
