// Stand-in for a CameraX (camera2) class renamed by the shrinker: holds a capture callback and the
// completer of the request it belongs to.
package androidx.camera.camera2.internal;

public class n_2 {
    public Object b;
    public androidx.concurrent.futures.h_2 c;
}
