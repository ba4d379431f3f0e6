/*
 * Sends each DRM session event to every listener in the shared list, adding the window index and
 * period id fixed at construction. Listeners are called in list order on the calling thread. A
 * listener that throws ends the loop before the remaining listeners are told.
 */
package drm;

import java.util.concurrent.CopyOnWriteArrayList;

import source.MediaPeriodId;

/**
 * Passes DRM session events for one window and period to every registered listener.
 */
public final class DrmEventDispatcher {
    public final CopyOnWriteArrayList<DrmEventListener> listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    /**
     * The list is held by reference, so listeners that its owner adds later also receive events.
     */
    public DrmEventDispatcher(CopyOnWriteArrayList<DrmEventListener> listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void dispatchStarted() {
        for (DrmEventListener listener : listeners) {
            listener.onStarted(windowIndex, mediaPeriodId);
        }
    }

    public void dispatchCompleted() {
        for (DrmEventListener listener : listeners) {
            listener.onCompleted(windowIndex, mediaPeriodId);
        }
    }

    /**
     * The same exception object goes to every listener.
     */
    public void dispatchError(Exception error) {
        for (DrmEventListener listener : listeners) {
            listener.onError(windowIndex, mediaPeriodId, error);
        }
    }

    public void dispatchSeekTo(int offset) {
        for (DrmEventListener listener : listeners) {
            listener.onSeekTo(windowIndex, mediaPeriodId, offset);
        }
    }

    public void dispatchStopped() {
        for (DrmEventListener listener : listeners) {
            listener.onStopped(windowIndex, mediaPeriodId);
        }
    }
}
