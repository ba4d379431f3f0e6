/*
 * Mutable description of one download whose fields default to null or 0 until set;
 * defaultConnectTimeout returns 20000 ms, which is 20 seconds.
 */
package download;

import com.downloader.Priority;

/**
 * One file download: where from, where to, and its timeouts.
 */
public class DownloadRequest {
    public String url;
    public String dirPath;
    public String fileName;
    public Priority priority;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;

    /** Connect timeout in milliseconds when none is set. */
    public static int defaultConnectTimeout() {
        return 20000;
    }
}
