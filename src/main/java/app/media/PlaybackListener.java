package app.media;

/**
 * A listener that collects playback statistics from the player's events.
 */
public interface PlaybackListener {
}
