/*
 * Listener for a media source's loads. Each call gets the window index and period id; load calls
 * also get the LoadEventInfo and MediaLoadData. onLoadError also gets the IOException and whether
 * the load was canceled. The discard and format-change calls carry only the media data.
 */
package source;

import java.io.IOException;

/**
 * Told about the loads of a media source, for a window and media period.
 */
public interface MediaSourceEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);
}
