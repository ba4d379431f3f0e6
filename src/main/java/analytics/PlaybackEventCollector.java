/*
 * Holds the player whose events are collected and a queue tracker. Both are public and unset until
 * assigned.
 */
package analytics;

import androidx.camera.camera2.internal.n1_2;

import com.google.android.exoplayer2.Player;

/**
 * Collects playback events of one player: the player and the tracker of its media-period queue.
 */
public class PlaybackEventCollector {
    public Player player;
    public n1_2 queueTracker;
}
