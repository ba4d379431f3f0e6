// Stand-in for a shrinker-renamed CameraX class: the camera device is not rebuilt; only the members the app code calls.
package androidx.camera.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import java.util.concurrent.Executor;

/**
 * The set-up of a CameraX instance, run on its executor: marks it initialized, logs the time taken
 * and completes the waiting future.
 */
public final class r implements Runnable {
    public final s_2 cameraX;
    public final Context context;
    public final Executor executor;
    public final int attempts;
    public final androidx.concurrent.futures.h_2 completer;
    public final long startTimeMillis;

    public r(s_2 cameraX, Context context, Executor executor, int attempts, androidx.concurrent.futures.h_2 completer,
             long startTimeMillis) {
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.attempts = attempts;
        this.completer = completer;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void run() {
        cameraX.initialized = true;
        Log.d("CameraX", "CameraX initialized in " + (SystemClock.elapsedRealtime() - startTimeMillis) + " ms");
        completer.a(null);
    }
}
