// Stand-in for a shrinker-renamed CameraX class: only the members the app code calls.
package androidx.camera.core.impl;

/**
 * Told when an image reader has an image (CameraX OnImageAvailableListener).
 */
public interface s0_2 {
    void f(t0_2 reader);
}
