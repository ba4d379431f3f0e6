// Stand-in for a shrinker-renamed ExoPlayer class: only the members the app code calls.
package com.google.android.exoplayer2;

import metadata.MetadataEvent;
import text.CueEvent;
import video.VideoSizeEvent;

/**
 * Listener of the events of a player (ExoPlayer Player.Listener): parameters, video size, cues and
 * metadata.
 */
public interface w1_2 {
    default void p(PlaybackParameters playbackParameters) {
    }

    default void g(VideoSizeEvent videoSize) {
    }

    default void m(CueEvent cues) {
    }

    default void d(MetadataEvent metadata) {
    }
}
