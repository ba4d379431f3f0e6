/*
 * One instance per event kind, so a download uses three of these, each forwarding to the same
 * callback.
 */
package app.upload;

/**
 * Forwards one kind of download event to the caller's callback: 0 the finished file, 1 the
 * progress, anything else the failure.
 */
public final class DownloadListener {
    public final DownloadCallback callback;
    public final int kind;

    public DownloadListener(DownloadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onEvent(DownloadTask task) {
        switch (kind) {
            case 0:
                callback.onSuccess(task.destinationFile);
                break;
            case 1:
                // Progress comes from DownloadTask.getProgress, so it stays 0 until the total size
                // is known.
                callback.onProgress(task.getProgress(), task);
                break;
            default:
                callback.onFail();
        }
    }
}
