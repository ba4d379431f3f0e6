/*
 * Immutable value holding an action type code and, for retries, the wait in milliseconds.
 */
package app.upstream;

/**
 * What a loader does after a failed load: retry (after a delay) or stop.
 */
public final class LoadErrorAction {
    public final int type;
    public final long retryDelayMs;

    public LoadErrorAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
