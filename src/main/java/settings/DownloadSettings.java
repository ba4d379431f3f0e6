/*
 * Singleton holding a mutable read timeout, which starts at 0 until it is set.
 */
package settings;

/**
 * Shared download settings; a read timeout of 0 means not set yet.
 */
public final class DownloadSettings {
    public static final DownloadSettings instance = new DownloadSettings();

    public int readTimeout;

    private DownloadSettings() {
    }
}
