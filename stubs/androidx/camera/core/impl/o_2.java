// Stand-in for a shrinker-renamed CameraX interface: a capture result, extending the served one.
package androidx.camera.core.impl;

/** The metadata of a completed capture. */
public interface o_2 extends CameraCaptureResult {
}
