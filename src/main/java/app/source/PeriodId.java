/*
 * Value key for a media period, fit for hash maps. Two ids are equal when both the period uid and
 * the window sequence number match.
 */
package app.source;

import java.util.Objects;

/**
 * Identifies a media period: the period's uid and the sequence number of its window.
 */
public final class PeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PeriodId)) {
            return false;
        }
        PeriodId id = (PeriodId) other;
        // Objects.equals treats two null uids as equal. For example, ("p", 3) equals ("p", 3) but
        // not ("p", 4).
        return windowSequenceNumber == id.windowSequenceNumber && Objects.equals(periodUid, id.periodUid);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal ids always share a hash code.
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
