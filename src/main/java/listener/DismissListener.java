/*
 * Told when a popup has been dismissed.
 */
package listener;

/**
 * Told when a popup has been dismissed.
 */
public interface DismissListener {
    void onDismiss();
}
