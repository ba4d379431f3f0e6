/*
 * Click guard with one static last view and time, shared by every view in the app.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Guards clicks: a second click on the same view within half a second of the last does nothing.
 */
public final class ViewUtils {
    private static View lastView;
    private static long lastClickTime;

    /** Runs the action for a click on view, unless the last click was on it within half a second. */
    public static void singleClick(View view, Runnable action) {
        long now = SystemClock.elapsedRealtime();
        // The time changes only on accepted clicks. A at 1000 ms runs, A at 1300 is ignored, and A
        // at 1500 runs; B at 1300 would run at once.
        if (view != lastView || now - lastClickTime >= 500) {
            lastView = view;
            lastClickTime = now;
            action.run();
        }
    }
}
