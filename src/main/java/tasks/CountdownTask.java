/*
 * Holds a tick count and completion state. Both complete and fail set completed; fail also records
 * the error, so failure stays null after complete.
 */
package tasks;

/**
 * Counts down a number of ticks and completes at zero; counting past zero fails it.
 */
public class CountdownTask {
    public final Object lock = new Object();
    public long remaining;
    public boolean completed;
    public Throwable failure;

    public CountdownTask(long count) {
        this.remaining = count;
    }

    public void complete() {
        completed = true;
    }

    public void fail(Throwable error) {
        failure = error;
        completed = true;
    }
}
