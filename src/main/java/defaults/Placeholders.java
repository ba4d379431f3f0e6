/*
 * Holds a single shared Object instance for use where a non-null placeholder is needed.
 */
package defaults;

/**
 * Shared placeholder values for callbacks that have no target of their own.
 */
public final class Placeholders {
    public static final Object EMPTY = new Object();
}
