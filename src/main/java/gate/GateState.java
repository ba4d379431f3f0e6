/*
 * Mutable flag; a new gate starts closed, since open defaults to false.
 */
package gate;

/**
 * An open/closed gate that picks which of two actions runs.
 */
public class GateState {
    public boolean open;
}
