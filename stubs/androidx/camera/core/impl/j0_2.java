// Stand-in for a CameraX future callback renamed by the shrinker: passes a future's result or
// failure on to a completer.
package androidx.camera.core.impl;

public class j0_2 {
    public final androidx.concurrent.futures.h_2 completer;
    public final int kind;

    public j0_2(androidx.concurrent.futures.h_2 completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    public void onSuccess(Object result) {
        completer.a(null);
    }

    public void onFailure(Throwable error) {
        completer.b(error);
    }
}
