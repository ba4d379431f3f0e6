// Stand-in for the unserved PRDownloader library: download priority.
package com.downloader;

/** How soon a download is started. */
public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
