/*
 * Keeps a static map from activity hash code to a saved orientation value, and tells whether the
 * display is rotated by 180 or 270 degrees.
 */
package orientation;

import android.app.Activity;
import android.view.Surface;

import java.util.HashMap;

/**
 * Orientations pinned on activities while a permission request runs, by activity hash code.
 */
public final class OrientationLock {
    public static final HashMap<Integer, Integer> lockedOrientations = new HashMap<>();

    /** Whether the screen is turned upside down (180 or 270 degrees). */
    public static boolean isReverseOrientation(Activity activity) {
        // Reads the rotation of the activity's default display relative to its natural
        // orientation.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }
}
