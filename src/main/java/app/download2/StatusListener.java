/*
 * Bridges pause and cancel to DownloadManager. A pause becomes a DownloadPausedEvent for the
 * listeners; a cancel drops this id from the manager's two maps without telling anyone.
 */
package app.download2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Told when the download with this id is paused or cancelled: a pause is announced to the
 * listeners, a cancel forgets the download.
 */
public final class StatusListener {
    public final DownloadManager manager;
    public final int downloadId;

    public StatusListener(DownloadManager manager, int downloadId) {
        this.manager = manager;
        this.downloadId = downloadId;
    }

    public void onPause() {
        manager.notifyListeners(new DownloadPausedEvent(downloadId));
    }

    /**
     * The int id is boxed to an Integer key; removing an id that is not present changes nothing.
     */
    public void onCancel() {
        ((ConcurrentHashMap) manager.permissionsOrDownloads).remove(downloadId);
        ((ConcurrentHashMap) manager.requesterOrStatuses).remove(downloadId);
    }
}
