// Stand-in for a shrinker-renamed CameraX class: the Camera2 session option unpacker.
package androidx.camera.camera2.internal;

/** Turns a use case config into Camera2 session options; the metering config stores one. */
public final class n0_2 {
}
