/*
 * Mutable pair of window index and media period; index starts at 0.
 */
package events;

/**
 * Where a media event is reported: the window index and the media period.
 */
public class EventTarget {
    public int index;
    public Object period;
}
