/*
 * createLinear converts the width, height and four margins from dp to pixels and sets the gravity
 * on new LinearLayout parameters.
 */
package app.captcha;

import android.content.res.Resources;
import android.widget.LinearLayout;

/**
 * Builds layout parameters from sizes and margins given in dp (negative sizes are the
 * MATCH_PARENT and WRAP_CONTENT constants).
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    private static int dp(float value) {
        // Negative values pass through untouched, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep
        // their meaning. Other values are scaled and truncated; 10 dp at density 2.75 gives 27.
        return value < 0 ? (int) value : (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(width), dp(height));
        params.gravity = gravity;
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        return params;
    }
}
