// Stand-in for a shrinker-renamed ExoPlayer class: Ac4Util.SyncFrameInfo.
package com.google.android.exoplayer2;

/** One AC-4 sync frame's header: sample rate, frame size and sample count. */
public final class l_2 {
    /**
     * ExoPlayer's Ac4Util.SyncFrameInfo also holds the bitstream version and the channel count,
     * which this stub has no fields for.
     */
    public final int a;
    public final int b;
    public final int c;

    public l_2(int sampleRate, int frameSize, int sampleCount) {
        this.a = sampleRate;
        this.b = frameSize;
        this.c = sampleCount;
    }
}
