// Stand-in for a shrinker-renamed ExoPlayer class: Tracks.Group, read from the served one.
package com.google.android.exoplayer2;

import app.download.MediaTrackGroup;

/** One group of tracks: b the tracks, e which of them are selected. */
public final class m2_2 {
    public final MediaTrackGroup b;
    public final boolean[] e;

    public m2_2(Tracks.Group group) {
        this.b = new MediaTrackGroup(group.getMediaTrackGroup());
        this.e = new boolean[group.length];
        for (int i = 0; i < group.length; i++) {
            e[i] = group.isTrackSelected(i);
        }
    }
}
