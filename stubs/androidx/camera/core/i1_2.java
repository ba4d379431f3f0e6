// Stand-in for CameraX's Preview use case, renamed by the shrinker: its config, surface provider and
// the resolution it got once bound.
package androidx.camera.core;

import androidx.camera.core.impl.e1_2;

public class i1_2 {
    /** The executor surface requests are answered on by default. */
    public static final Object w = new Object();

    public final e1_2 config;
    public Object p;
    public Object surfaceProvider;
    public s7.a_2 resolutionInfo;

    public i1_2(e1_2 config) {
        this.config = config;
    }

    public void D(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public s7.a_2 h() {
        return resolutionInfo;
    }
}
