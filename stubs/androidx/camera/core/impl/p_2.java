// Stand-in for a shrinker-renamed CameraX class: a capture failure, extending the served one.
package androidx.camera.core.impl;

/** Why a capture failed. */
public class p_2 extends CameraCaptureFailure {
    public p_2(Reason reason) {
        super(reason);
    }
}
