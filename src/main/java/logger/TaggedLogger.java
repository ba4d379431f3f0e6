/*
 * Writes debug log lines under a tag.
 */
package logger;

import android.util.Log;

/**
 * Tagged debug logging.
 */
public final class TaggedLogger {
    private TaggedLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
