/*
 * Holds one TimedEntry through a final reference fixed at construction.
 */
package entries;

/**
 * Wraps an entry so that it sorts by the entry's position.
 */
public class WrappedEntry {
    public final TimedEntry entry;

    public WrappedEntry(TimedEntry entry) {
        this.entry = entry;
    }
}
