// Stand-in for a CameraX class renamed by the shrinker: holds a task handle (b).
package androidx.camera.core;

public class b1_2 {
    public Object b;
}
