/*
 * Progress snapshot in bytes; ModelLoader sends 0 of the file size on start or resume, and the
 * current counts afterwards.
 */
package app.download2;

/**
 * The download with this id is running, with the bytes written so far out of the total.
 */
public class DownloadRunningEvent extends DownloadEvent {
    public final long currentBytes;
    public final long totalBytes;

    public DownloadRunningEvent(int taskId, long currentBytes, long totalBytes) {
        super(taskId);
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
