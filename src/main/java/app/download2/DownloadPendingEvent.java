/*
 * Carries only the task id; its class alone signals the waiting state.
 */
package app.download2;

/**
 * The download with this id is waiting to start.
 */
public class DownloadPendingEvent extends DownloadEvent {
    public DownloadPendingEvent(int taskId) {
        super(taskId);
    }
}
