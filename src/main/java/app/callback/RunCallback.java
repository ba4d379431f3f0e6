/*
 * Takes no arguments and returns no result, so no data from the success reaches it.
 */
package app.callback;

/**
 * An action run when a request succeeds.
 */
public interface RunCallback {
    void run();
}
