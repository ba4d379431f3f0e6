/*
 * Single callback for each load event, carrying the window index, the period and the load details.
 */
package media;

/**
 * Told about load events of a media source.
 */
public interface SourceEventListener {
    void onEvent(int windowIndex, PeriodKey periodId, LoadInfo loadInfo);
}
