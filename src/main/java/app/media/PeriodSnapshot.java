/*
 * Immutable value object recording a time, a primary and a secondary Timeline with their support
 * ints and period ids, plus position, content position and duration. equals and hashCode both
 * cover all ten fields, so two snapshots holding the same values behave as one key in maps and
 * sets.
 */
package app.media;

import app.source.PeriodId;

import com.google.android.exoplayer2.Timeline;
import com.google.common.base.Objects;

import java.util.Arrays;

public final class PeriodSnapshot {

    public final long timeUs;
    public final Timeline format;
    public final int formatSupport;
    public final long positionUs;
    public final PeriodId mediaPeriodId;
    public final long contentPositionUs;
    public final long durationUs;
    public final Timeline secondFormat;
    public final int secondFormatSupport;
    public final PeriodId secondMediaPeriodId;

    /**
     * Parameter order differs from field order: mediaPeriodId comes before positionUs, and the
     * secondary group comes before contentPositionUs and durationUs, so positional arguments must
     * follow this signature, not the field list.
     */
    public PeriodSnapshot(
            long timeMs,
            Timeline format,
            int formatSupport,
            PeriodId mediaPeriodId,
            long positionUs,
            Timeline secondFormat,
            int secondFormatSupport,
            PeriodId secondMediaPeriodId,
            long contentPositionUs,
            long durationUs) {
        this.timeUs = timeMs;
        this.format = format;
        this.formatSupport = formatSupport;
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = positionUs;
        this.secondFormat = secondFormat;
        this.secondFormatSupport = secondFormatSupport;
        this.secondMediaPeriodId = secondMediaPeriodId;
        this.contentPositionUs = contentPositionUs;
        this.durationUs = durationUs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Since the class is final, this getClass check rejects null and every object that is not
        // a PeriodSnapshot.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PeriodSnapshot other = (PeriodSnapshot) object;
        // Primitive fields are compared first, and the object fields go through Objects.equal,
        // which takes null on either side.
        return timeUs == other.timeUs
                && formatSupport == other.formatSupport
                && positionUs == other.positionUs
                && secondFormatSupport == other.secondFormatSupport
                && contentPositionUs == other.contentPositionUs
                && durationUs == other.durationUs
                && Objects.equal(format, other.format)
                && Objects.equal(mediaPeriodId, other.mediaPeriodId)
                && Objects.equal(secondFormat, other.secondFormat)
                && Objects.equal(secondMediaPeriodId, other.secondMediaPeriodId);
    }

    @Override
    public int hashCode() {
        // Longs and ints are boxed into the array, and Arrays.hashCode accepts null elements, so
        // null timelines or period ids hash without error; the field set is the same one equals
        // compares, keeping equal snapshots at equal hashes.
        return Arrays.hashCode(new Object[]{
                timeUs,
                format,
                formatSupport,
                mediaPeriodId,
                positionUs,
                secondFormat,
                secondFormatSupport,
                secondMediaPeriodId,
                contentPositionUs,
                durationUs});
    }
}
