// Stand-in for a shrinker-renamed CameraX value type: only passed to a camera control that ignores it.
package androidx.camera.core;

public class q0_2 {
}
