// Stand-in for CameraX's ImageOutputConfig, renamed by the shrinker: its resolution-selector
// option.
package androidx.camera.core.impl;

public interface r0_2 {
    c_2 r0 = new c_2("camerax.core.imageOutput.resolutionSelector", Object.class);
}
