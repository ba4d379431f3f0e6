/*
 * Mutable key of a period: its uid object and its window sequence number.
 */
package media;

/**
 * Identifies one media period in the playback queue.
 */
public class PeriodKey {
    public Object periodUid;
    public long windowSequenceNumber;
}
