/*
 * A single-method callback, invoked with no arguments when a timer expires.
 */
package app.task;

/**
 * Runs when its timer fires.
 */
public interface TimedHandler {
    void onTimeout();
}
