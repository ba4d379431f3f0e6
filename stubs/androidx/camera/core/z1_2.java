// Stand-in for a shrinker-renamed CameraX class: SurfaceRequest. No camera device is rebuilt; the request carries the size and takes the surface given for it.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** A request for a surface of size b; c says what input it needs, i completes the request. */
public final class z1_2 {
    public final Size b;
    public final Needs c;
    public final Completion i = new Completion();
    public Surface surface;
    public boolean cancelled;

    public z1_2(Size resolution, boolean yuvInput) {
        this.b = resolution;
        this.c = new Needs(yuvInput);
    }

    /** Gives the surface; listener then hears, on executor, that the request was served. */
    public void a(Surface surface, Executor executor, Consumer<z1_2> listener) {
        this.surface = surface;
        i.a(surface);
        // Reports at once, even if already served; CameraX reports a Result once the surface is
        // released.
        executor.execute(() -> listener.accept(this));
    }

    /** No surface will be given; returns whether the request was still open. */
    public boolean c() {
        boolean open = !i.done;
        // Leaves i open, unlike CameraX, which fails the surface future here.
        cancelled = true;
        return open;
    }

    /** What input the request needs; a() tells whether it is YUV. */
    public static final class Needs {
        public final boolean yuv;

        public Needs(boolean yuv) {
            this.yuv = yuv;
        }

        public boolean a() {
            return yuv;
        }
    }

    /** Completes once with the surface, or null when none comes. */
    public static final class Completion {
        public boolean done;
        public Object value;

        public void a(Object result) {
            if (!done) {
                done = true;
                value = result;
            }
        }
    }
}
