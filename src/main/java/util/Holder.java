/*
 * A single mutable slot, null until something stores a value.
 */
package util;

/**
 * Holds one value that is made once and reused.
 */
public class Holder {
    public Object value;
}
