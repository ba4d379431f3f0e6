// Stand-in for an ExoPlayer class renamed by the shrinker: a listener of a player (a), used as its
// audio-focus and video-surface listener.
package com.google.android.exoplayer2;

public class b0_2 {
    public e0_2 a;
}
