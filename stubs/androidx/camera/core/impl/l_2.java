// Stand-in for CameraX's shrinker-renamed CameraCaptureCallback: a(id) reports a cancelled capture,
// c(id, result) a completed one and b(id, failure) a failed one.
package androidx.camera.core.impl;

public abstract class l_2 extends CameraCaptureCallback {
    public void a(int captureConfigId) {
        onCaptureCancelled(captureConfigId);
    }

    public void c(int captureConfigId, CameraCaptureResult result) {
        onCaptureCompleted(captureConfigId, result);
    }

    public void b(int captureConfigId, CameraCaptureFailure failure) {
        onCaptureFailed(captureConfigId, failure);
    }
}
