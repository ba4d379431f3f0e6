/*
 * Completion event whose size is fixed at creation; filePath is left non-final so it can be
 * changed after the event is built.
 */
package app.download2;

/**
 * The download with this id finished; filePath is the downloaded file, replaced by the decrypted
 * copy once it is decrypted.
 */
public class DownloadCompletedEvent extends DownloadEvent {
    public final long fileSize;
    public String filePath;

    public DownloadCompletedEvent(int taskId, long fileSize, String filePath) {
        super(taskId);
        this.fileSize = fileSize;
        this.filePath = filePath;
    }
}
