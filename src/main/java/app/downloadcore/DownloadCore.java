/*
 * Eagerly created singleton; every caller of getInstance shares the same ExecutorHolder and so the
 * same thread pool.
 */
package app.downloadcore;

/**
 * The download engine's shared parts.
 */
public final class DownloadCore {
    private static final DownloadCore instance = new DownloadCore();

    public final ExecutorHolder executors = new ExecutorHolder();

    public static DownloadCore getInstance() {
        return instance;
    }
}
