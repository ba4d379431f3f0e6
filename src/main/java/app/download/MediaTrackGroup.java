/*
 * Wraps an ExoPlayer TrackGroup and copies its type at construction. equals and hashCode defer to
 * the wrapped group alone, so type never affects equality.
 */
package app.download;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * A group of tracks of one type, equal to another when their served track groups are equal.
 */
public final class MediaTrackGroup {
    public final TrackGroup group;
    public final int type;

    public MediaTrackGroup(TrackGroup group) {
        this.group = group;
        this.type = group.type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaTrackGroup && group.equals(((MediaTrackGroup) other).group);
    }

    @Override
    public int hashCode() {
        return group.hashCode();
    }
}
