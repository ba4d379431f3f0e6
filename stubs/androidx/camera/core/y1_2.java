// Stand-in for a shrinker-renamed CameraX interface: SurfaceRequest.TransformationInfoListener.
package androidx.camera.core;

/** Told when the transformation of a requested surface changes. */
public interface y1_2 {
    void b(k_2 info);
}
