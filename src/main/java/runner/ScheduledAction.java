/*
 * Wraps one Runnable, given at construction, and runs it when execute is called.
 */
package runner;

/**
 * An action scheduled for a later time.
 */
public class ScheduledAction {
    public final Runnable action;

    public ScheduledAction(Runnable action) {
        this.action = action;
    }

    public void execute() {
        // Runs on the calling thread each time execute is called; nothing here prevents a second
        // run.
        action.run();
    }
}
