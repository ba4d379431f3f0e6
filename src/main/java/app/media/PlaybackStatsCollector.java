/*
 * Tracks playback statistics per session. SessionManager turns each period's window sequence
 * number into a stable session id, and two maps are kept for per-session load durations and
 * counts. Sessions are only ever added, never removed.
 */
package app.media;

import com.google.android.exoplayer2.Timeline;

import java.util.HashMap;

import app.source.PeriodId;

/**
 * Adds up, per playback session, the load durations and counts that period events report.
 */
public final class PlaybackStatsCollector implements PlaybackListener {
    public final SessionManager sessionManager = new SessionManager();
    public final HashMap totalDurations = new HashMap();
    public final HashMap totalCounts = new HashMap();

    /** Gives each window sequence number its own session id, the same on every call. */
    public static final class SessionManager {
        /**
         * Because entries are never removed, the map's size only grows, so each new id is
         * different from every earlier one.
         */
        public final HashMap<Long, String> sessions = new HashMap<>();

        public String getSessionId(Timeline timeline, PeriodId periodId) {
            String id = sessions.get(periodId.windowSequenceNumber);
            if (id == null) {
                // Numbering starts at 1 in order of first sight. For example, sequence numbers 5,
                // 9, 5 give "session-1", "session-2", "session-1". The timeline argument is not
                // used.
                id = "session-" + (sessions.size() + 1);
                sessions.put(periodId.windowSequenceNumber, id);
            }
            return id;
        }
    }
}
