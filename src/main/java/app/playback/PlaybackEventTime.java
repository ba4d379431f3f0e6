/*
 * An immutable pair of timestamps, both stored once by the constructor; nothing here checks or
 * converts them.
 */
package app.playback;

/**
 * When a playback event happened, in real time and in the media.
 */
public class PlaybackEventTime {
    public final long realtimeMs;
    public final long positionMs;

    public PlaybackEventTime(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
