/*
 * Callback that takes a new state value and returns an object.
 */
package connectivity;

/**
 * Takes a new state value; the result is unused by most callers.
 */
public interface StateFunction {
    Object invoke(Object value);
}
