/*
 * Two callbacks that a period calls on its owner, each passing the period itself.
 */
package app.download;

/**
 * Told when a period is prepared and when it wants to load more.
 */
public interface PeriodCallback {
    void onPrepared(PlaybackPeriod period);

    void onContinueLoadingRequested(PlaybackPeriod period);
}
