/*
 * A single public flag, false by default, that callers read and set.
 */
package app.callback;

/**
 * An on/off switch that picks which of two actions runs.
 */
public class SwitchState {
    public boolean active;
}
