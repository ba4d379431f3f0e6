/*
 * Contract for a media period, used together with PeriodCallback. prepare takes the callback and a
 * start position; after that the track groups can be read, and selectTracks turns selections into
 * StreamHandle entries. The remaining methods report and drive buffering, discarding and seeking.
 */
package app.download;

import com.google.android.exoplayer2.SeekParameters;

import selection.StreamSelection;

/**
 * One period of a media source: its track groups, the streams selected from them, loading and
 * seeking. Times are in microseconds.
 */
public interface PlaybackPeriod {
    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    FormatGroupArray getTrackGroups();

    /** Makes streams for the selections; returns the position playback starts from. */
    long selectTracks(StreamSelection[] selections, boolean[] mayRetainStreamFlags, StreamHandle[] streams,
            boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    /** -9223372036854775807 when there is no discontinuity to report. */
    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
