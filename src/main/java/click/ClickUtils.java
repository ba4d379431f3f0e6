/*
 * Static helper that installs a click listener, which drops repeated clicks that arrive inside a
 * time window.
 */
package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Click helpers for views.
 */
public final class ClickUtils {
    private ClickUtils() {
    }

    /**
     * Passes clicks to listener; while enabled, a click within interval ms of the last passed one
     * is dropped, so a double tap acts once.
     */
    public static void setOnSingleClick(View view, int interval, boolean enabled, View.OnClickListener listener) {
        // A one-element array lets the lambda update the time of the last click. Each call creates
        // its own array, so two views never share a time.
        long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (enabled && now - last[0] < interval) {
                return;
            }
            last[0] = now;
            listener.onClick(v);
        });
    }
}
