// Stand-in for a shrinker-renamed ExoPlayer class; the code only uses an instance as a lock.
package com.google.android.exoplayer2;

/** An object to synchronize on. */
public final class h0_2 {
}
