// Stand-in for a shrinker-renamed CameraX class: only the members the app code calls.
package androidx.camera.core.impl;

/**
 * An image reader the app code takes images from (CameraX ImageReaderProxy).
 */
public interface t0_2 {
    /** The next image, or null when none is waiting. */
    AutoCloseable m();
}
