/*
 * A mutable slot for one completer that callers fill in and read.
 */
package app.futures;

/**
 * Holds a completer until it is used once.
 */
public class CompleterHolder {
    public androidx.concurrent.futures.h_2 completer;
}
