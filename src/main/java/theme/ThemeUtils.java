/*
 * Reads night mode from the current configuration of the given context.
 */
package theme;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Theme queries.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** Whether the system is in night mode. */
    public static boolean isDarkMode(Context context) {
        // The mask keeps only the night bits of uiMode; the NO and UNDEFINED values both make the
        // method return false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
