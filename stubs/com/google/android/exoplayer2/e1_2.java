// Stand-in for a shrinker-renamed ExoPlayer class: only the members the app code calls.
package com.google.android.exoplayer2;

/**
 * Playback speed and pitch (ExoPlayer PlaybackParameters), wrapping the served class.
 */
public final class e1_2 {
    public final PlaybackParameters parameters;

    public e1_2(float speed, float pitch) {
        this.parameters = new PlaybackParameters(speed, pitch);
    }
}
