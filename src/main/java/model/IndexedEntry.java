/*
 * Mutable position field, which is 0 until a caller sets it.
 */
package model;

/**
 * An entry that knows its position.
 */
public class IndexedEntry {
    public int index;
}
