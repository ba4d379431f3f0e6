/*
 * Writes info and error log lines under a tag.
 */
package logging;

import android.util.Log;

/**
 * Tagged info and error logging.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
