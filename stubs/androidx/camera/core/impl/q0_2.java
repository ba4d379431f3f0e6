// Stand-in for CameraX's config validation, renamed by the shrinker: a use case config needs its
// options.
package androidx.camera.core.impl;

public final class q0_2 {
    private q0_2() {
    }

    public static void e(Object config) {
        if (config == null) {
            throw new IllegalArgumentException("Use case config is missing");
        }
    }
}
