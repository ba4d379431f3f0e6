/*
 * Reports the end of each load. All three methods get the loadable and two timings, elapsedMs and
 * durationMs. Only onLoadError returns a value, and that value decides what happens to the failed
 * load next.
 */
package app.loader;

import java.io.IOException;

import app.upstream.LoadErrorAction;

/**
 * Told how a load ended: completed, canceled, or failed (the answer says whether to retry).
 */
public interface LoaderCallback {
    void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    /**
     * Gets the IOException and an errorCount along with the timings. Returning Loader.DONT_RETRY
     * asks the loader not to try this loadable again.
     */
    LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);
}
