// Stand-in for a shrinker-renamed CameraX class: only the members the app code calls.
package androidx.camera.core;

import androidx.camera.core.impl.t0_2;

/**
 * Counts the images taken from a reader under a lock and closes each one taken (CameraX safe-close
 * reader).
 */
public class c1_2 {
    public final Object a = new Object();
    public int c;

    /** Takes the waiting image, if any, and closes it. */
    public void e(t0_2 reader) {
        AutoCloseable image = reader.m();
        if (image == null) {
            return;
        }
        try {
            image.close();
        } catch (Exception ignored) {
        } finally {
            synchronized (a) {
                c--;
            }
        }
    }
}
