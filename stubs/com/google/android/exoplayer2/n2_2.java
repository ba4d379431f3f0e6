// Stand-in for a shrinker-renamed ExoPlayer class: Tracks, read from the served one.
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

/** The track groups a player offers. */
public final class n2_2 {
    public final List<m2_2> a = new ArrayList<>();

    public n2_2(Tracks tracks) {
        for (Tracks.Group group : tracks.getGroups()) {
            a.add(new m2_2(group));
        }
    }
}
