// Stand-in for a shrinker-renamed CameraX interface: something to close once an operation fails.
package androidx.camera.core;

/**
 * A resource that is closed when the operation using it fails.
 */
public interface m0_2 extends AutoCloseable {
    @Override
    void close();
}
