// Stand-in for CameraX's shrinker-renamed capture session: its lock p, the surfaces q it configured,
// n() telling whether it is open, and l(message) logging.
package androidx.camera.camera2.internal;

import android.util.Log;

import java.util.ArrayList;

public final class u1_2 {
    public final Object p = new Object();
    public ArrayList q;
    public boolean open;

    public boolean n() {
        return open;
    }

    public void l(String message) {
        Log.d("CaptureSession", message);
    }
}
