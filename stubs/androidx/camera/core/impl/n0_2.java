// Stand-in for CameraX's ImageAnalysisConfig, renamed by the shrinker: the options of an image
// analysis and the keys of its output format (e) and backpressure strategy (b).
package androidx.camera.core.impl;

public class n0_2 {
    public static final c_2 e = new c_2("camerax.core.imageAnalysis.outputImageFormat", Integer.class);
    public static final c_2 b = new c_2("camerax.core.imageAnalysis.backpressureStrategy", Integer.class);

    public final d1_2 config;

    public n0_2(d1_2 config) {
        this.config = config;
    }
}
