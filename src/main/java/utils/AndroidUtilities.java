/*
 * Static helpers: dp to pixels from the system display density, and delayed posts to the main
 * thread.
 */
package utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

/**
 * Screen-density conversion and work posted to the UI thread.
 */
public final class AndroidUtilities {
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private static final Handler UI = new Handler(Looper.getMainLooper());

    private AndroidUtilities() {
    }

    public static int dp(float value) {
        // Rounds up: density 2.75 and 10 dp give 27.5, so 28 pixels. It uses the system metrics,
        // not an activity's.
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * value);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        UI.postDelayed(runnable, delay);
    }
}
