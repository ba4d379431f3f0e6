/*
 * Static provider of three a_2 objects: one built on a main-looper Handler, one built with null,
 * and one built on a background HandlerThread that is created on first request.
 */
package executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import androidx.camera.core.impl.utils.executor.a_2;

/**
 * The executors camera code runs its callbacks on.
 */
public final class ExecutorProvider {
    private static final a_2 MAIN = new a_2(new Handler(Looper.getMainLooper()));
    private static final a_2 DIRECT = new a_2(null);
    /**
     * Null until getExecutor first runs; it is read and written only under the class lock.
     */
    private static a_2 background;

    private ExecutorProvider() {
    }

    /** Runs tasks on the main thread. */
    public static a_2 mainThreadExecutor() {
        return MAIN;
    }

    /** Runs tasks on one background thread, started when first asked for. */
    public static synchronized a_2 getExecutor() {
        if (background == null) {
            HandlerThread thread = new HandlerThread("CameraX-callbacks");
            // Started before getLooper, which returns null for a thread that is not yet alive.
            thread.start();
            background = new a_2(new Handler(thread.getLooper()));
        }
        return background;
    }

    /** Runs tasks at once on the calling thread. */
    public static a_2 defaultExecutor() {
        return DIRECT;
    }
}
