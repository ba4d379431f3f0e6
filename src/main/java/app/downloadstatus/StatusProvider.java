/*
 * Reads a task's status from DownloadQueue. Because completed and cancelled tasks are removed from
 * the queue, their lookups return UNKNOWN, as do tasks whose status was never set.
 */
package app.downloadstatus;

import com.downloader.Status;

import app.downloadqueue.DownloadQueue;
import app.downloadrequest.DownloadTask;

/**
 * Looks up the state of a download by id; one that is not queued is UNKNOWN.
 */
public final class StatusProvider {
    private StatusProvider() {
    }

    public static Status getStatus(int downloadId) {
        DownloadTask task = DownloadQueue.getInstance().tasks.get(downloadId);
        return task == null || task.status == null ? Status.UNKNOWN : task.status;
    }
}
