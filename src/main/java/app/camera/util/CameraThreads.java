/*
 * A static-only helper with a private constructor. checkMainThread compares the calling thread's
 * looper with the main looper, so a thread with no looper also fails the check.
 */
package app.camera.util;

import android.os.Looper;

/**
 * Checks which thread camera code runs on.
 */
public final class CameraThreads {
    private CameraThreads() {
    }

    /** Throws when called off the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
