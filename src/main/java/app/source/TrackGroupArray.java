/*
 * Immutable wrapper around the varargs array of track groups, stored as passed; an empty array is
 * accepted.
 */
package app.source;

import com.google.android.exoplayer2.f_2;

/**
 * The track groups a media source exposes.
 */
public final class TrackGroupArray implements f_2 {
    public static final String KEY_TRACK_GROUPS = "0";

    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
    }
}
