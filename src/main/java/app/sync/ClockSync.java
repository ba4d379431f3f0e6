/*
 * A process-wide flag with a shared lock object, plus a helper that writes an error to the Android
 * log.
 */
package app.sync;

import android.util.Log;

/**
 * State of the server clock sync: whether it is initialized, under its lock.
 */
public final class ClockSync {
    public static final Object lock = new Object();
    /**
     * The field is a plain static, not volatile, so other threads see its changes reliably only
     * while they hold lock.
     */
    public static boolean initialized;

    private ClockSync() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
