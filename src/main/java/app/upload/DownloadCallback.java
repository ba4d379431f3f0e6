/*
 * A three-outcome callback; DownloadListener picks which method each event reaches.
 */
package app.upload;

/**
 * Receives the outcome of a file download: progress in percent, the finished file, or failure.
 */
public interface DownloadCallback {
    void onFail();

    void onProgress(int percent, Object task);

    void onSuccess(Object file);
}
