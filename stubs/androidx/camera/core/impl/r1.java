// Stand-in for a shrinker-renamed CameraX class: SessionConfig.
package androidx.camera.core.impl;

/** The capture session settings a use case asks for. */
public final class r1 {
}
