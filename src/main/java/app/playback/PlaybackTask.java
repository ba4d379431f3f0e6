package app.playback;

/**
 * A playback update queued on the player engine's main-thread handler.
 */
public interface PlaybackTask extends Runnable {
}
