// Stand-in for a shrinker-renamed ExoPlayer interface: Player; e0_2 is the player that implements it.
package com.google.android.exoplayer2;

/** A media player. */
public interface y1_2 {
}
