// Stand-in for a shrinker-renamed CameraX class: only the members the app code calls.
package androidx.camera.core;

import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;

/**
 * An image reader that others listen to (CameraX metadata image reader).
 */
public class m1_2 implements t0_2 {
    public final java.util.List<s0_2> listeners = new java.util.ArrayList<>();
    public final java.util.ArrayDeque<AutoCloseable> images = new java.util.ArrayDeque<>();

    @Override
    public synchronized AutoCloseable m() {
        return images.poll();
    }

    /** Queues an image and tells every listener. */
    public void offer(AutoCloseable image) {
        synchronized (this) {
            images.add(image);
        }
        for (s0_2 listener : listeners) {
            listener.f(this);
        }
    }
}
