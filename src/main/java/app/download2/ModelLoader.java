/*
 * Turns a download's lifecycle calls into events for DownloadManager.notifyListeners. Start or
 * resume and progress become a DownloadRunningEvent, and the end becomes a DownloadCompletedEvent
 * whose path joins dir and fileName. TaskRunnable posts these calls on the main thread.
 */
package app.download2;

import java.io.File;

/**
 * Told how a queued download goes (started or resumed, progress, finished) and announces it to
 * the download listeners; the file lands as fileName in dir.
 */
public final class ModelLoader {
    public final DownloadManager manager;
    public final int downloadId;
    public final String dir;
    public final String fileName;
    public final long fileSize;

    public ModelLoader(DownloadManager manager, int downloadId, String dir, String fileName, long fileSize) {
        this.manager = manager;
        this.downloadId = downloadId;
        this.dir = dir;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /**
     * Same as the other constructor, with dir and fileName before the id; only the argument order
     * differs.
     */
    public ModelLoader(DownloadManager manager, String dir, String fileName, int downloadId, long fileSize) {
        this(manager, downloadId, dir, fileName, fileSize);
    }

    public void onStartOrResume() {
        // Reports 0 bytes even on a resume; the next onProgress call carries the real count.
        manager.notifyListeners(new DownloadRunningEvent(downloadId, 0, fileSize));
    }

    public void onProgress(long currentBytes, long totalBytes) {
        manager.notifyListeners(new DownloadRunningEvent(downloadId, currentBytes, totalBytes));
    }

    public void onDownloadComplete() {
        // Completion reports the fileSize given at construction, not the totalBytes seen in
        // progress.
        manager.notifyListeners(new DownloadCompletedEvent(downloadId, fileSize, new File(dir, fileName).getPath()));
    }
}
