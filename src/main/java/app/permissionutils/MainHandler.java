/*
 * Keeps one Handler on the main looper, so runnables posted to it run on the main thread.
 */
package app.permissionutils;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work posted after a permission request.
 */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
