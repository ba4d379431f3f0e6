/*
 * The completer field is public, mutable and null until assigned.
 */
package app.callback;

/**
 * One output surface of a processor; closeCompleter completes when it is closed.
 */
public final class SurfaceOutputEntry {
    public androidx.concurrent.futures.h_2 closeCompleter;
}
