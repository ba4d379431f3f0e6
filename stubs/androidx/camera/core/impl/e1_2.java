// Stand-in for CameraX's PreviewConfig, renamed by the shrinker: the options of a preview.
package androidx.camera.core.impl;

public class e1_2 {
    public final d1_2 config;

    public e1_2(d1_2 config) {
        this.config = config;
    }
}
