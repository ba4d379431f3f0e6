// Stand-in for CameraX's UseCaseAttachInfo, renamed by the shrinker: a use case's session config
// (a), use case config (b), stream spec, capture types, and whether it is attached (e) and
// active (f).
package androidx.camera.core.impl;

import java.util.List;

public class y1_2 {
    public final SessionConfig a;
    public final a2_2 b;
    public final StreamSpec c;
    public final List<?> d;
    public boolean e;
    public boolean f;

    public y1_2(SessionConfig sessionConfig, a2_2 useCaseConfig, StreamSpec streamSpec, List<?> captureTypes) {
        this.a = sessionConfig;
        this.b = useCaseConfig;
        this.c = streamSpec;
        this.d = captureTypes;
    }
}
