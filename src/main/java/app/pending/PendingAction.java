/*
 * Holds one Runnable and runs it on the calling thread each time trigger is called.
 */
package app.pending;

/**
 * An action waiting to be triggered.
 */
public class PendingAction {
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }

    public void trigger() {
        action.run();
    }
}
