// Stand-in for a shrinker-renamed CameraX class: an availability callback run on an executor.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/** Forwards camera availability to the wrapped callback on the executor until a() disables it. */
public class q_2 extends CameraManager.AvailabilityCallback {
    private final Executor executor;
    private final CameraManager.AvailabilityCallback callback;
    private volatile boolean disabled;

    public q_2(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void a() {
        disabled = true;
    }

    /**
     * No onCameraAccessPrioritiesChanged override here; CameraX's wrapper forwards that callback
     * to the executor as well.
     */
    @Override
    public void onCameraAvailable(String cameraId) {
        if (!disabled) {
            executor.execute(() -> callback.onCameraAvailable(cameraId));
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        if (!disabled) {
            executor.execute(() -> callback.onCameraUnavailable(cameraId));
        }
    }
}
