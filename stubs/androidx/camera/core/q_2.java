// Stand-in for CameraX's CameraSelector, renamed by the shrinker: the filters a camera must pass.
package androidx.camera.core;

import java.util.LinkedHashSet;

public class q_2 {
    public final LinkedHashSet<Object> filters;

    public q_2(LinkedHashSet<Object> filters) {
        this.filters = filters;
    }
}
