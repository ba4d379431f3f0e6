// Stand-in for CameraX's SurfaceRequest.TransformationInfo, renamed by the shrinker: crop rect,
// rotation, target rotation, mirroring and whether a camera transform is present.
package androidx.camera.core;

import android.graphics.Rect;

public class k_2 {
    public Rect a;
    public int b;
    public int c;
    public boolean d;
    public boolean e;

    @Override
    public String toString() {
        return "TransformationInfo{crop=" + a + ", rotation=" + b + ", targetRotation=" + c + "}";
    }
}
