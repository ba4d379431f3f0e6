// Stand-in for CameraX's ImageAnalysis.Builder, renamed by the shrinker: collects the analysis
// options.
package androidx.camera.core;

import androidx.camera.core.impl.y0_2;

public class e0_2 {
    public final y0_2 a = y0_2.c();
}
