package analytics;

import androidx.camera.camera2.internal.n1_2;

import com.google.android.exoplayer2.y1_2;

/**
 * Collects playback events of one player: the player and the tracker of its media-period queue.
 */
public class PlaybackEventCollector {
    public y1_2 player;
    public n1_2 queueTracker;
}
