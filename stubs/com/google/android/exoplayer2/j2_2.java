// Stand-in for an ExoPlayer class renamed by the shrinker: the timeline a media-period queue is
// checked against (com.google.android.exoplayer2.Timeline).
package com.google.android.exoplayer2;

public class j2_2 {
}
