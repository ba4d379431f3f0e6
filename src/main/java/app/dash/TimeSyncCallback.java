/*
 * Holds the DASH source that waits for the server time and asks it to process its manifest once
 * the offset is known.
 */
package app.dash;

/**
 * Load callback of the server time request of a DASH source.
 */
public final class TimeSyncCallback {
    public final DashSource source;

    public TimeSyncCallback(DashSource source) {
        this.source = source;
    }

    /** The time offset is known: the manifest is processed with it. */
    public void onInitialized() {
        // true asks the source to schedule a manifest refresh.
        source.processManifest(true);
    }

    /** The media source whose manifest waits for the server time. */
    public interface DashSource {
        void processManifest(boolean scheduleRefresh);
    }
}
