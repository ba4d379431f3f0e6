// Stand-in for a shrinker-renamed ExoPlayer type: the marker for objects that can be rebuilt from a Bundle.
package com.google.android.exoplayer2;

/**
 * An object that a creator ({@link e}) rebuilds from a Bundle.
 */
public interface f_2 {
}
