/*
 * Binds a listener list to one window index and period id, so each event method needs only the
 * load details. Every method walks the shared list and calls the matching MediaSourceEventListener
 * method on each entry, adding the stored window and period. Because the list is a
 * CopyOnWriteArrayList, listeners added or removed during a dispatch do not disturb the loop,
 * which sees the snapshot taken when it began.
 */
package dispatch;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventListener;

/**
 * Passes media source events for one window and period to every registered listener.
 */
public final class MediaEventDispatcher {
    /**
     * Entries must be MediaSourceEventListener instances, because each one is cast at dispatch
     * time.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    public final int kind;

    /**
     * The list is kept by reference, not copied, so later changes its owner makes reach this
     * dispatcher.
     */
    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId, int kind) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.kind = kind;
    }

    public void loadStarted(LoadEventInfo info, MediaLoadData data) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onLoadStarted(windowIndex, mediaPeriodId, info, data);
        }
    }

    public void loadCompleted(LoadEventInfo info, MediaLoadData data) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onLoadCompleted(windowIndex, mediaPeriodId, info, data);
        }
    }

    public void loadCanceled(LoadEventInfo info, MediaLoadData data) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onLoadCanceled(windowIndex, mediaPeriodId, info, data);
        }
    }

    /**
     * The error and the wasCanceled flag go unchanged to every listener.
     */
    public void loadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onLoadError(windowIndex, mediaPeriodId, info, data, error, wasCanceled);
        }
    }

    public void upstreamDiscarded(MediaLoadData data) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onUpstreamDiscarded(windowIndex, mediaPeriodId, data);
        }
    }

    public void downstreamFormatChanged(MediaLoadData data) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onDownstreamFormatChanged(windowIndex, mediaPeriodId, data);
        }
    }
}
