/*
 * Immutable record of one load: its task id, the elapsed realtime in milliseconds, and the number
 * of bytes loaded.
 */
package source;

/**
 * Describes one load of media data: its task id, when it ran and how many bytes it read.
 */
public class LoadEventInfo {
    public final long loadTaskId;
    public final long elapsedRealtimeMs;
    public final long bytesLoaded;

    public LoadEventInfo(long loadTaskId, long elapsedRealtimeMs, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.bytesLoaded = bytesLoaded;
    }
}
