// Stand-in for a shrinker-renamed CameraX class: the Camera2 camera control. No camera device is rebuilt here.
package androidx.camera.camera2.internal;

/** The camera control that capture options are applied to. */
public final class p_2 {
}
