/*
 * Immutable value: time and list position are fixed at construction and never change.
 */
package entries;

/**
 * An entry placed at a time and a position in its list.
 */
public class TimedEntry {
    public final long time;
    public final int position;

    public TimedEntry(long time, int position) {
        this.time = time;
        this.position = position;
    }
}
