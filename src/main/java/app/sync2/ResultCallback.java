package app.sync2;

import android.media.MediaRecorder;
import android.os.SystemClock;

import androidx.camera.camera2.internal.q_2;

import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.recorder.RecorderListener;

/**
 * Result handler of a permission request (runs onGranted once all are granted), also set as the
 * voice recorder's listener of a chat page: it records while the button is held and sends the
 * recording to the chat.
 */
public final class ResultCallback {
    public List permissions;
    public Runnable onGranted;
    public final Object recorder;
    public final Object chatPage;
    private MediaRecorder mediaRecorder;
    private FileOutputStream output;
    private File voiceFile;
    private long startedAt;

    public ResultCallback() {
        this.recorder = null;
        this.chatPage = null;
    }

    public ResultCallback(Object recorder, Object chatPage) {
        this.recorder = recorder;
        this.chatPage = chatPage;
    }

    /** The record button is pressed: the recorder starts writing a new file in the cache. */
    public void onRecordStart() {
        ChatActivity activity = (ChatActivity) chatPage;
        voiceFile = new File(activity.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        mediaRecorder = new MediaRecorder();
        RecorderListener listener = (RecorderListener) ((q_2) recorder).d;
        mediaRecorder.setOnErrorListener(listener);
        mediaRecorder.setOnInfoListener(listener);
        try {
            output = new FileOutputStream(voiceFile);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(output.getFD());
            mediaRecorder.prepare();
        } catch (IOException e) {
            activity.showToast(e.getMessage());
            return;
        }
        mediaRecorder.start();
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * The record button is let go, or the recorder hit an error or a limit: the recording is sent
     * to the chat as a voice message, once.
     */
    public void onRecordStop() {
        MediaRecorder mediaRecorder = this.mediaRecorder;
        if (mediaRecorder == null) {
            return;
        }
        this.mediaRecorder = null;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            mediaRecorder.release();
            try {
                if (output != null) output.close();
            } catch (IOException ignored) {
            }
            return;
        }
        mediaRecorder.release();
        try {
            output.close();
        } catch (IOException e) {
            ((ChatActivity) chatPage).showToast(e.getMessage());
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
        ((ChatActivity) chatPage).sendContent(new WKVoiceContent(voiceFile.getAbsolutePath(), seconds));
    }

    /** Runs onGranted when every asked permission was granted. */
    public void onResult(boolean allGranted) {
        if (allGranted && onGranted != null) {
            onGranted.run();
        }
    }
}
