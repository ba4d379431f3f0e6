/*
 * Writes media log lines at info and warn levels through android.util.Log, using the tag the
 * caller passes.
 */
package app.media;

import android.util.Log;

/**
 * Log of the media code.
 */
public final class MediaLog {
    private MediaLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
