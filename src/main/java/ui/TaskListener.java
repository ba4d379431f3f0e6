/*
 * A single callback that receives the TaskRunner that finished.
 */
package ui;

/**
 * Told on the UI thread after a runner finished a task.
 */
public interface TaskListener {
    void onTaskDone(TaskRunner runner);
}
