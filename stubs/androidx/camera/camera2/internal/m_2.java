// Stand-in for a CameraX capture callback renamed by the shrinker: completes a completer once the
// camera delivers a capture result.
package androidx.camera.camera2.internal;

public class m_2 {
    public final androidx.concurrent.futures.h_2 completer;
    public final androidx.camera.core.p_2 cameraInfo;

    public m_2(androidx.concurrent.futures.h_2 completer, androidx.camera.core.p_2 cameraInfo) {
        this.completer = completer;
        this.cameraInfo = cameraInfo;
    }
}
