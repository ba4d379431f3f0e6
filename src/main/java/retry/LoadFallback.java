/*
 * Immutable pair of a fallback type and an exclusion time in milliseconds, both fixed at
 * construction.
 */
package retry;

/**
 * What to do after a failed load: the fallback type to use and for how long (ms) to keep the
 * failed source excluded.
 */
public final class LoadFallback {
    public final int type;
    public final long exclusionDurationMs;

    public LoadFallback(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
