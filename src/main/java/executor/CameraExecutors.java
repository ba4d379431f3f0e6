/*
 * Static factory whose executor's execute returns only after the task has finished, so any
 * exception the task throws reaches the caller.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * Executors for camera callbacks.
 */
public final class CameraExecutors {
    private CameraExecutors() {
    }

    /** Runs each callback at once on the thread that delivers it. */
    public static Executor defaultExecutor() {
        return Runnable::run;
    }
}
