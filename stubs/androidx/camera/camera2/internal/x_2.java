// Stand-in for a shrinker-renamed CameraX class: a camera device state callback run on an executor.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

/** Forwards each camera device state change to the wrapped callback (b) on the executor (a). */
public class x_2 extends CameraDevice.StateCallback {
    public final Executor a;
    public final CameraDevice.StateCallback b;

    public x_2(Executor a, CameraDevice.StateCallback b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        a.execute(() -> b.onOpened(camera));
    }

    @Override
    public void onClosed(CameraDevice camera) {
        a.execute(() -> b.onClosed(camera));
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        a.execute(() -> b.onDisconnected(camera));
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        a.execute(() -> b.onError(camera, error));
    }
}
