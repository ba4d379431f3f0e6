/*
 * Wraps Log.d, and posts runnables through a Handler bound to the main looper that is created once
 * when the class loads.
 */
package p7;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Tagged logging, and posting small follow-up tasks to the main thread.
 */
public final class LogUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LogUtils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
