// Stand-in for PRDownloader's com.downloader.Status (the library is not served): the state of a queued download.
package com.downloader;

public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
