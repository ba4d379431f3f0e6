/*
 * MediaRecorder listener. On any error it resets the recorder, and when the duration or file-size
 * limit is reached it stops recording; all other info codes are ignored.
 */
package app.recorder;

import android.media.MediaRecorder;

import androidx.camera.camera2.internal.q_2;

/**
 * Watches the voice recorder: on an error or on reaching the size or time limit, the record button
 * is released.
 */
public final class RecorderListener implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {
    public final q_2 recorder;
    public final int kind;

    public RecorderListener(q_2 recorder, int kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // reset returns the recorder to its idle state, so it must be configured again before it
        // can record.
        mr.reset();
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            // stop finishes the output file that was written up to the limit.
            mr.stop();
        }
    }
}
