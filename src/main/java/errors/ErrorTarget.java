/*
 * Mutable pair of window index and period; index starts at 0.
 */
package errors;

/**
 * Where an error is reported: the window index and the media period.
 */
public class ErrorTarget {
    public int index;
    public Object period;
}
