// Stand-in for CameraX's CameraInfoInternal, renamed by the shrinker: registers session capture
// callbacks.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

public interface u_2 extends androidx.camera.core.p_2 {
    void b(Executor executor, Object captureCallback);
}
