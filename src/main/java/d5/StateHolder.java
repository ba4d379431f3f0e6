/*
 * Single mutable slot used by the server-ID screen for the entry being joined.
 */
package d5;

/**
 * The server entry currently being joined on the server-ID screen; cleared before each join.
 */
public final class StateHolder {
    public static final StateHolder instance = new StateHolder();

    public Object current;

    private StateHolder() {
    }
}
