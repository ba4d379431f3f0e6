// Stand-in for a shrinker-renamed CameraX interface: ImageInputConfig.
package androidx.camera.core.impl;

/** Options of a use case's image input. */
public interface p0_2 {
    /** The input image format. */
    c_2 g0 = new c_2("camerax.core.imageInput.inputFormat", Integer.class);
}
