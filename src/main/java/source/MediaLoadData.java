/*
 * Immutable record of what a load was for: the data type, the track type, the format, the
 * selection reason and data, and a start and end media time in milliseconds. The values are stored
 * as given, so nothing here checks that the start comes before the end.
 */
package source;

/**
 * What a load was for: data and track type, the track's format and selection, and the media time
 * range it covers (ms).
 */
public class MediaLoadData {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaLoadData(int dataType, int trackType, Object trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
