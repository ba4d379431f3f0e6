/*
 * Carries only the task id; its class alone signals the pause.
 */
package app.download2;

/**
 * The download with this id is paused.
 */
public class DownloadPausedEvent extends DownloadEvent {
    public DownloadPausedEvent(int taskId) {
        super(taskId);
    }
}
