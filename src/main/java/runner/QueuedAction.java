/*
 * Wraps one Runnable, given at construction, and runs it when execute is called.
 */
package runner;

/**
 * An action queued to run later.
 */
public class QueuedAction {
    public final Runnable action;

    public QueuedAction(Runnable action) {
        this.action = action;
    }

    public void execute() {
        // Runs on the calling thread; anything the action throws reaches the caller.
        action.run();
    }
}
