// Stand-in for a shrinker-renamed CameraX class: the camera device is not rebuilt; only the members the app code calls.
package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * The CameraX instance: d is the executor its set-up runs on; initialized tells whether set-up
 * finished.
 */
public final class s_2 {
    public final Executor d;
    public volatile boolean initialized;

    public s_2(Executor executor) {
        this.d = executor;
    }
}
