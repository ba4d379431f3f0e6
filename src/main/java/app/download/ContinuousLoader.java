/*
 * Single-method contract that takes a position in microseconds and returns a boolean.
 */
package app.download;

/**
 * Something that loads media bit by bit and asks to continue.
 */
public interface ContinuousLoader {
    boolean continueLoading(long positionUs);
}
