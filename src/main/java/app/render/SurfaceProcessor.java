/*
 * Runs work on a single dedicated thread. executeSafely queues a task there, or runs the fallback
 * on the caller's thread when the executor refuses it.
 */
package app.render;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Processes camera surfaces on its own GL thread; work that can no longer run is handed to the
 * rejection task instead.
 */
public class SurfaceProcessor {
    /**
     * A single thread runs tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService glExecutor = Executors.newSingleThreadExecutor();
    public boolean initialized;

    public void executeSafely(Runnable task, Runnable onRejected) {
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
