// Stand-in for a shrinker-renamed ExoPlayer class: SeekParameters, handing on to the served one.
package com.google.android.exoplayer2;

/** How far a seek may move to land on a sync point. */
public final class f2_2 {
    public final SeekParameters parameters;

    public f2_2(long toleranceBeforeUs, long toleranceAfterUs) {
        this.parameters = new SeekParameters(toleranceBeforeUs, toleranceAfterUs);
    }

    /** The position to seek to, given the sync points before and after it. */
    public long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        return parameters.resolveSeekPositionUs(positionUs, firstSyncUs, secondSyncUs);
    }
}
