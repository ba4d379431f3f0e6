/*
 * Failure callback for loading emoji font data, plus a shared main-thread handler.
 */
package common;

import android.os.Handler;
import android.os.Looper;

/**
 * Told whether loading the emoji font data failed; also posts follow-up work to the main thread.
 */
public abstract class LoaderCallback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onFailed(Throwable throwable);

    /**
     * The runnable runs on the main thread after the delay, whichever thread calls this.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
