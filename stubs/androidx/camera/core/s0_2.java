// Stand-in for a shrinker-renamed CameraX class: a camera configuration handed to a constructor.
package androidx.camera.core;

/**
 * A camera configuration.
 */
public final class s0_2 {
}
