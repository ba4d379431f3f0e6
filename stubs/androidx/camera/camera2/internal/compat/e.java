// Stand-in for a CameraX camera2-compat class renamed by the shrinker: forwards capture-session
// state to the wrapped callback (a).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public class e {
    public final CameraCaptureSession.StateCallback a;

    public e(CameraCaptureSession.StateCallback callback) {
        this.a = callback;
    }
}
