package tasks;

/**
 * A piece of work run on the current thread.
 */
public interface WorkItem extends Runnable {
}
