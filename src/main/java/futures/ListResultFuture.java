/*
 * Holds a public field of type h_2, which is null until assigned.
 */
package futures;

import androidx.concurrent.futures.h_2;

/**
 * A future of a list of results; its completer is attached once, when the future is created.
 */
public class ListResultFuture {
    public h_2 completer;
}
