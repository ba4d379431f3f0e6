/*
 * Wraps a list item with the entry that holds its sort key.
 */
package holders;

/**
 * A list item wrapped with the entry it is sorted by.
 */
public class Holder {
    public Entry entry;

    /** The sorted entry: its sort key. */
    public static class Entry {
        public Comparable sortKey;
    }
}
