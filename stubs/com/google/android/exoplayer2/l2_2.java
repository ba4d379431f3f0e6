// Stand-in for a shrinker-renamed ExoPlayer class: Timeline, wrapping the served one.
package com.google.android.exoplayer2;

/** The timeline an analytics event happened in. */
public final class l2_2 {
    public final Timeline timeline;

    public l2_2(Timeline timeline) {
        this.timeline = timeline;
    }
}
