package app.digest;

/**
 * Per-object state marker handed out by a pooled digest holder.
 */
public final class Hasher {
}
