/*
 * Immutable pairing of a task with the listener that receives it back through onTaskDone when it
 * finishes.
 */
package endpoint;

/**
 * A timed sync task; its listener is told when it is done.
 */
public final class SyncTask {
    public final Listener listener;

    public SyncTask(Listener listener) {
        this.listener = listener;
    }

    /** Told when a task has finished. */
    public interface Listener {
        void onTaskDone(SyncTask task);
    }
}
