/*
 * Immutable holder of one DrmSessionManager, stored as passed.
 */
package app.source;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * Holds the DRM session manager a media source acquired, to release it with the source.
 */
public final class SourceHolder {
    public final DrmSessionManager source;

    public SourceHolder(DrmSessionManager source) {
        this.source = source;
    }
}
