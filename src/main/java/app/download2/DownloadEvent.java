/*
 * Base event that carries only the immutable task id; subclasses add state data.
 */
package app.download2;

/**
 * A change of state of one download, by its task id; the subclasses say which state.
 */
public class DownloadEvent {
    public final int taskId;

    public DownloadEvent(int taskId) {
        this.taskId = taskId;
    }
}
