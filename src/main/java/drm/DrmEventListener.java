/*
 * Callback for DRM session events. Each method receives the window index and the media period id,
 * so one listener can serve several windows.
 */
package drm;

import source.MediaPeriodId;

/**
 * Told about the DRM session of a window and media period.
 */
public interface DrmEventListener {
    void onStarted(int windowIndex, MediaPeriodId mediaPeriodId);

    void onCompleted(int windowIndex, MediaPeriodId mediaPeriodId);

    void onError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error);

    void onSeekTo(int windowIndex, MediaPeriodId mediaPeriodId, int offset);

    void onStopped(int windowIndex, MediaPeriodId mediaPeriodId);
}
