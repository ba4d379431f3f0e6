/*
 * A single-method callback; the runner arrives as a plain Object.
 */
package tasks;

/**
 * Told after a runner finished a work item.
 */
public interface WorkListener {
    void onWorkDone(Object runner);
}
