/*
 * Sends app log lines to android.util.Log at debug, info, warn and error levels. Only the
 * one-argument debug adds the fixed TAG; every other method uses the tag the caller passes.
 */
package app.log;

import android.util.Log;

/**
 * Tagged logging at the four levels the app uses.
 */
public final class LogUtil {
    /**
     * The tag used by debug(String) alone.
     */
    private static final String TAG = "WK";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
