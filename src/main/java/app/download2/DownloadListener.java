/*
 * Single callback that receives each DownloadEvent; the subclass type tells the state.
 */
package app.download2;

/**
 * A screen that shows download progress; DownloadManager hands it every status event.
 */
public interface DownloadListener {
    void updateStatus(DownloadEvent event);
}
