/*
 * Process-wide singleton. tasks is a concurrent map, so runner threads can remove finished or
 * cancelled tasks while others look them up. sequence starts at 0.
 */
package app.downloadqueue;

import com.downloader.Status;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.downloadrequest.DownloadTask;

/**
 * The queued downloads by id, with the counter that orders them. A paused task stops at its next
 * chunk; starting it again resumes from the bytes on disk.
 */
public final class DownloadQueue {
    private static final DownloadQueue instance = new DownloadQueue();

    public final ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    public static DownloadQueue getInstance() {
        return instance;
    }

    /**
     * Only changes status. The running TaskRunnable sees it before its next write and stops,
     * leaving the partial file. An unknown id is ignored.
     */
    public void pause(int downloadId) {
        DownloadTask task = tasks.get(downloadId);
        if (task != null) {
            task.status = Status.PAUSED;
        }
    }
}
