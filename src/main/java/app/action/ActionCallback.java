/*
 * Implementers get one call per outcome, with no arguments.
 */
package app.action;

/**
 * Told whether a dialog was confirmed or cancelled.
 */
public interface ActionCallback {
    void onCancel();

    void onConfirm();
}
