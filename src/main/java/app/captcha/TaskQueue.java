/*
 * Handler bound to a new background HandlerThread named after the id, e.g. "TaskQueue-3", so
 * posted tasks run one after another off the main thread.
 */
package app.captcha;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A handler whose tasks run one at a time on a background thread of their own.
 */
public final class TaskQueue extends Handler {
    public TaskQueue(int id) {
        super(startThread(id));
    }

    private static android.os.Looper startThread(int id) {
        HandlerThread thread = new HandlerThread("TaskQueue-" + id);
        // The thread must be started before getLooper, which waits until its looper exists.
        thread.start();
        return thread.getLooper();
    }
}
