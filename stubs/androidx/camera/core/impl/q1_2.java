// Stand-in for CameraX's SessionConfig.ValidatingBuilder, renamed by the shrinker: collects the
// session configs of the attached use cases (g).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class q1_2 {
    public final List<SessionConfig> configs = new ArrayList<>();

    public void g(SessionConfig sessionConfig) {
        configs.add(sessionConfig);
    }
}
