/*
 * Listener event that adds one period's duration and count to per-session running totals kept on a
 * PlaybackStatsCollector, keyed by the session id for the snapshot's timeline and period id.
 */
package app.media;

import app.support.ListenerEvent;

import java.util.HashMap;

public final class PeriodTotalsUpdater implements ListenerEvent {
    public final PeriodSnapshot period;
    public final int count;
    public final long duration;

    public PeriodTotalsUpdater(PeriodSnapshot period, int count, long duration, long totalBytes) {
        this.period = period;
        this.count = count;
        this.duration = duration;
    }

    @Override
    public final void invoke(Object value) {
        // The listener must be a PlaybackStatsCollector; any other PlaybackListener throws
        // ClassCastException on the next line.
        PlaybackListener key = (PlaybackListener) value;
        PlaybackStatsCollector total = (PlaybackStatsCollector) key;

        PeriodSnapshot periodSnapshot = period;
        // Snapshots without a period id add nothing.
        if (periodSnapshot.mediaPeriodId != null) {
            String periodId = total.sessionManager.getSessionId(periodSnapshot.format, periodSnapshot.mediaPeriodId);

            HashMap totalDurations = total.totalDurations;
            Long previousPeriodDuration = (Long) totalDurations.get(periodId);
            if (previousPeriodDuration == null) {
                previousPeriodDuration = 0L;
            }
            // A missing total starts at 0, so a first duration of 200 stores 200 and a later 300
            // makes 500.
            totalDurations.put(periodId, previousPeriodDuration + duration);

            HashMap totalCounts = total.totalCounts;
            Long previousPeriodCount = (Long) totalCounts.get(periodId);
            if (previousPeriodCount == null) {
                previousPeriodCount = 0L;
            }
            totalCounts.put(periodId, previousPeriodCount + count);
        }
    }
}
