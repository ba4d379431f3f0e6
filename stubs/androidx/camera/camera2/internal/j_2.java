// Stand-in for a CameraX no-op task renamed by the shrinker: used where a task must be given but
// nothing is left to do (rejected GL work, a delayed follow-up).
package androidx.camera.camera2.internal;

public class j_2 implements Runnable {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
