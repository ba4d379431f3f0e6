/*
 * A single shared handler that logs the crash with the thread name, then passes it on to
 * defaultHandler when one was saved.
 */
package util;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Uncaught-exception handler installed at start-up: logs the crash, then hands it to the handler
 * that was installed before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler instance = new CrashHandler();

    public WeakReference<Context> contextRef;
    /**
     * Public so that the code installing this handler can store the previous handler here.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), throwable);
        // A second start in one process (each test starts the app anew) finds this handler installed.
        if (defaultHandler != null && defaultHandler != this) {
            // Skipping itself stops the handler from calling itself forever; with no saved
            // handler, the crash is only logged.
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
