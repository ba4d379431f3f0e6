/*
 * Value object identifying a period by its uid and a window sequence number. Two ids are equal
 * when both parts match, and hashCode uses the same two parts, so ids can be used as map keys.
 */
package source;

import java.util.Objects;

/**
 * Identifies a media period: the period's uid and the sequence number of its window.
 */
public class MediaPeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId id = (MediaPeriodId) other;
        // Objects.equals lets a null uid equal another null uid, while a period with uid "p" and
        // sequence 3 differs from one with uid "p" and sequence 4.
        return Objects.equals(periodUid, id.periodUid) && windowSequenceNumber == id.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields as equals, so equal ids always hash alike.
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
