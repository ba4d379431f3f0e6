/*
 * Holds DONT_RETRY, the shared LoadErrorAction that a load-error answer can return to stop
 * retrying a failed load.
 */
package app.loader;

import app.upstream.LoadErrorAction;

/**
 * Runs loadable tasks; DONT_RETRY tells it not to retry a failed one.
 */
public final class Loader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2, -9223372036854775807L);
}
