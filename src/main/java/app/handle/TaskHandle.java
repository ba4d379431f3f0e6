package app.handle;

/**
 * Handle of a running task.
 */
public class TaskHandle {
}
