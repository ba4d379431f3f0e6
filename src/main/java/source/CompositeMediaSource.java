/*
 * Base media source holding an event dispatcher and a DRM event dispatcher. Its three map methods
 * hand back the child's period id, window index and media time unchanged; subclasses override them
 * to change these values.
 */
package source;

import dispatch.MediaEventDispatcher;
import drm.DrmEventDispatcher;

/**
 * A media source made of child sources. Events of a child are passed on with the child's window,
 * period and media times mapped to this source's (by default unchanged).
 */
public class CompositeMediaSource {
    /**
     * The listener lists are copy-on-write, so adding a listener while events are sent out does
     * not disturb the loop that sends them.
     */
    public final MediaEventDispatcher eventDispatcher = new MediaEventDispatcher(new java.util.concurrent.CopyOnWriteArrayList(), 0, null, 0);
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new java.util.concurrent.CopyOnWriteArrayList<>(), 0, null);

    public MediaPeriodId mapMediaPeriodId(Object childId, MediaPeriodId mediaPeriodId) {
        return mediaPeriodId;
    }

    public int mapWindowIndex(int windowIndex, Object childId) {
        return windowIndex;
    }

    /**
     * Returns the time unchanged: a child time of 5000 ms stays 5000 ms.
     */
    public long mapMediaTime(long mediaTimeMs, Object childId) {
        return mediaTimeMs;
    }
}
