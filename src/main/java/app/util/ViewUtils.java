package app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Guards clicks: an action runs only when no other click was handled in the last half second.
 */
public final class ViewUtils {
    private static long lastClickTime;

    /** Runs the action for a click on view, unless it comes within half a second of the last. */
    public static void singleClick(View view, Runnable action) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= 500) {
            lastClickTime = now;
            action.run();
        }
    }
}
