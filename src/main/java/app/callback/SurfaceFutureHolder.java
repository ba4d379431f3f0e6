/*
 * The completer is public, mutable and null until set.
 */
package app.callback;

/**
 * Holds the completer of the future of a surface until the surface is provided.
 */
public final class SurfaceFutureHolder {
    public androidx.concurrent.futures.h_2 completer;
}
