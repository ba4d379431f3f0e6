/*
 * Shared singleton state for downloads. Both maps are keyed by URL, and ConcurrentHashMap lets
 * several threads update them.
 */
package app.upload;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Triple;
import okhttp3.OkHttpClient;

/**
 * The running downloads by URL, with the listeners each reports to (finished, progress, failed)
 * and the shared HTTP client.
 */
public final class DownloadRegistry {
    public static final DownloadRegistry instance = new DownloadRegistry();

    public final OkHttpClient client = new OkHttpClient();
    /**
     * Each URL maps to three listeners, in the order finished, progress, failed.
     */
    public final ConcurrentHashMap<String, Triple<DownloadListener, DownloadListener, DownloadListener>> listeners = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();
}
