/*
 * A single static Handler on the main looper, shared by every post.
 */
package ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the UI thread.
 */
public final class UiExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiExecutor() {
    }

    public static void post(Runnable runnable) {
        // Always queues the runnable and never runs it inline, even when called from the main
        // thread.
        MAIN.post(runnable);
    }
}
