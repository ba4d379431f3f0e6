// Stand-in for CameraX's CameraInternal, renamed by the shrinker: its state observable and its
// camera info.
package androidx.camera.core.impl;

public interface v_2 {
    StateObservable f();

    Info n();

    /** The camera's state observable. */
    interface StateObservable {
        void a(Object observer);
    }

    /** The camera's info: g() is the lens facing, 0 for the front camera. */
    interface Info {
        int g();
    }
}
