package app.recorder;

import android.media.MediaRecorder;

import androidx.camera.camera2.internal.q_2;

import com.chat.uikit.view.voice.RecordAudioView;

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
        mr.reset();
        ((RecordAudioView) recorder.f).recordAudioListener.onRecordStop();
    }

    /** At a limit the record button's listener stops the recording and sends what it holds. */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            ((RecordAudioView) recorder.f).recordAudioListener.onRecordStop();
        }
    }
}
