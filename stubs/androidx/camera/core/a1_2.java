// Stand-in for a shrinker-renamed CameraX class: Logger, logging through android.util.Log.
package androidx.camera.core;

import android.util.Log;

/** Debug and warning logs. */
public final class a1_2 {
    private a1_2() {}

    public static void a(String tag, String message) {
        // Always logs; CameraX's Logger checks the level first.
        Log.d(tag, message);
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
