/*
 * Plain mutable holder: the four public fields start as null and zero and are read and written
 * directly by whoever holds the tracker, with no locking.
 */
package app.playback;

import com.google.android.exoplayer2.PlaybackException;

/**
 * Collects a playback's statistics: the loaded format, the error and the dropped and skipped
 * frames.
 */
public class PlaybackStatsTracker implements app.media.PlaybackListener {
    public Object loadFormat;
    public PlaybackException playbackError;
    public int droppedFrames;
    public int skippedFrames;
}
