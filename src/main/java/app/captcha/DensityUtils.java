/*
 * Converts dp to pixels by multiplying by density and rounding. The versions without a context use
 * the system metrics, read once when the class loads. The context version reads that context's
 * metrics on each call.
 */
package app.captcha;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp-to-pixel conversion.
 */
public final class DensityUtils {
    /** The screen's display metrics. */
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    private DensityUtils() {
    }

    /** Pixels for a dp value, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        // For example, density 2.75 and 10 dp give 27.5, which rounds to 28.
        return Math.round(dp * displayMetrics.density);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
