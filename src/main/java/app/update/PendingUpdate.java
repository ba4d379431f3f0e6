/*
 * Wraps a Runnable; apply runs it synchronously on the calling thread each time it is called.
 */
package app.update;

/**
 * A change waiting to be applied.
 */
public class PendingUpdate {
    public final Runnable change;

    public PendingUpdate(Runnable change) {
        this.change = change;
    }

    public void apply() {
        change.run();
    }
}
