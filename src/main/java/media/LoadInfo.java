/*
 * Mutable record of one load, filled field by field; SourceEventListener.onEvent receives it.
 */
package media;

import android.net.Uri;

/**
 * What is known about one load: its id, address and timing.
 */
public class LoadInfo {
    public long loadTaskId;
    public Uri uri;
    public long elapsedRealtimeMs;
    public long loadDurationMs;
    public long bytesLoaded;
}
