/*
 * Runnable that hands one download event to one of three listeners held in a Triple, chosen by
 * kind.
 */
package app.download;

import app.upload.DownloadListener;
import app.upload.DownloadTask;
import kotlin.Triple;

/**
 * Runs on the main thread to tell a download's listeners what happened: 0 finished, 1 progress,
 * 2 failed.
 */
public final class DownloadNotifier implements Runnable {
    public final Triple<DownloadListener, DownloadListener, DownloadListener> listeners;
    public final DownloadTask task;
    public final int kind;

    public DownloadNotifier(Triple<DownloadListener, DownloadListener, DownloadListener> listeners, DownloadTask task, int kind) {
        this.listeners = listeners;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Without listeners the event is dropped.
        if (listeners == null) {
            return;
        }
        // kind 0 picks the first listener and 1 the second; every other value, not only 2, picks
        // the third.
        if (kind == 0) {
            listeners.getFirst().onEvent(task);
        } else if (kind == 1) {
            listeners.getSecond().onEvent(task);
        } else {
            listeners.getThird().onEvent(task);
        }
    }
}
