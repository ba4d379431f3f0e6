/*
 * Provides two checks for the permission flow: whether the system version has runtime permissions,
 * and whether an activity can still take a result.
 */
package app.permissionutils;

import android.app.Activity;
import android.os.Build;

/**
 * Checks used by the permission flow.
 */
public final class PermissionSupport {
    private PermissionSupport() {
    }

    /** Runtime permissions exist from Android 6.0 (API 23) on. */
    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** A missing, finishing or destroyed activity can no longer take results. */
    public static boolean isActivityUnavailable(Activity activity) {
        // A null activity is checked first, so the calls after it never run on null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
