// Stand-in for CameraX's Preview.Builder, renamed by the shrinker: collects the preview options.
package androidx.camera.core;

import androidx.camera.core.impl.y0_2;

public class f1_2 {
    public final y0_2 a = y0_2.c();
}
