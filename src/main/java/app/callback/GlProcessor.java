/*
 * Sends tasks to one single-thread executor, so GL work runs in submission order on one thread. If
 * the executor refuses a task, as it does after shutdown, the fallback runs on the caller's thread
 * instead.
 */
package app.callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs the preview's GL work on its own thread; work that can no longer run is handed to the
 * rejection task instead.
 */
public class GlProcessor {
    public final ExecutorService glExecutor = Executors.newSingleThreadExecutor();
    public boolean initialized;

    public void execute(Runnable task, Runnable onRejected) {
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
