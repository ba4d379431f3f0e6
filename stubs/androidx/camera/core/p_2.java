// Stand-in for CameraX's CameraInfo, renamed by the shrinker.
package androidx.camera.core;

public interface p_2 {
}
