package ui;

/**
 * Runs a task and has its listener told on the UI thread.
 */
public class TaskRunner {
}
