/*
 * Stores the last run time of each view in a static WeakHashMap, so an entry goes away once its
 * view is collected.
 */
package clicks;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs a click's action unless the same view was clicked less than half a second before, so a
 * double tap opens one screen, not two.
 */
public final class ClickGuard {
    private static final long INTERVAL_MS = 500L;
    private static final Map<View, Long> LAST_CLICKS = new WeakHashMap<>();

    private ClickGuard() {
    }

    public static void run(View view, Runnable action) {
        long now = System.currentTimeMillis();
        Long last = LAST_CLICKS.get(view);
        // A dropped click does not update the stored time, so the window counts from the last run.
        // Taps at 0, 400 and 600 ms run the first and the third.
        if (last != null && now - last < INTERVAL_MS) {
            return;
        }
        LAST_CLICKS.put(view, now);
        action.run();
    }
}
