/*
 * Receives each new state of a panel; a state of 0 means closed.
 */
package app.panel;

/**
 * Told when a panel changes state (0 is closed).
 */
public interface PanelCallback {
    void onStateChanged(int state);
}
