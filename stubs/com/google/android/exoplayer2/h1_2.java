// Stand-in for an ExoPlayer class renamed by the shrinker: the holder of a player's playback
// event collector.
package com.google.android.exoplayer2;

import analytics.PlaybackEventCollector;

public class h1_2 {
    public PlaybackEventCollector c;
}
