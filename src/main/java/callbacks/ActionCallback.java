/*
 * Single-method completion callback with no arguments and no result.
 */
package callbacks;

/**
 * Told that an action has finished.
 */
public interface ActionCallback {
    void onComplete();
}
