/*
 * Three constants with no fields or methods of their own.
 */
package com.chat.base.net.ud;

/**
 * State of a running file download: a paused download stops reading, and a resumed one skips the
 * bytes it already wrote before going on.
 */
public enum DownloadStatus {
    DOWNLOADING,
    PAUSED,
    RESUME
}
