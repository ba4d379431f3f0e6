package app.sync2;

import java.util.List;

/**
 * Result handler of a permission request (runs onGranted once all are granted), also set as the
 * voice recorder's listener of a chat page.
 */
public final class ResultCallback {
    public List permissions;
    public Runnable onGranted;
    public final Object recorder;
    public final Object chatPage;

    public ResultCallback() {
        this.recorder = null;
        this.chatPage = null;
    }

    public ResultCallback(Object recorder, Object chatPage) {
        this.recorder = recorder;
        this.chatPage = chatPage;
    }

    /** Runs onGranted when every asked permission was granted. */
    public void onResult(boolean allGranted) {
        if (allGranted && onGranted != null) {
            onGranted.run();
        }
    }
}
