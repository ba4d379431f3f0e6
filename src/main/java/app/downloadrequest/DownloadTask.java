/*
 * Adds queue bookkeeping to DownloadRequest. status is volatile, so a pause or cancel set on one
 * thread is seen by the runner's chunk loop. The pause and cancel listeners are StatusListener
 * objects; the progress and start listeners are ModelLoader objects.
 */
package app.downloadrequest;

import com.downloader.Status;

import app.download2.ModelLoader;
import app.download2.StatusListener;
import download.DownloadRequest;

/**
 * One queued file download: the request (address, target folder and name, timeouts) with its id,
 * state and order in the queue, and the listeners told about pause, cancel, progress and the end.
 */
public class DownloadTask extends DownloadRequest {
    public int downloadId;
    public volatile Status status;
    public int sequenceNumber;
    public StatusListener pauseListener;
    public StatusListener cancelListener;
    public ModelLoader progressListener;
    public ModelLoader startListener;
}
