/*
 * Records one video track for selection: where it sits, its format taken from the group, and the
 * support values and size check that the caller computed.
 */
package trackselection;

import com.google.android.exoplayer2.n0_2;
import track.ChannelHolder;

/**
 * A video track as the selector weighs it: its place, support and whether it fits the size limit.
 */
public final class VideoTrackInfo {
    public final int rendererIndex;
    public final ChannelHolder group;
    public final int trackIndex;
    public final n0_2 format;
    public final SelectionParameters parameters;
    public final int support;
    public final int rendererSupport;
    public final boolean isWithinMaxVideoSize;

    public VideoTrackInfo(int rendererIndex, ChannelHolder group, int trackIndex, SelectionParameters parameters, int support,
                          int rendererSupport, boolean isWithinMaxVideoSize) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        // trackIndex must be a valid index into group.formats, or this array access throws.
        this.format = group.formats[trackIndex];
        this.parameters = parameters;
        this.support = support;
        this.rendererSupport = rendererSupport;
        // Stored as given; the constructor does not compare the format against the size limits
        // itself.
        this.isWithinMaxVideoSize = isWithinMaxVideoSize;
    }
}
