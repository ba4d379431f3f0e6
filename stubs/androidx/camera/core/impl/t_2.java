// Stand-in for CameraX's shrinker-renamed camera-control interface: zoom, flash, torch, focus and
// the interop config of a camera; a camera without controls implements it with no effect.
package androidx.camera.core.impl;

import android.graphics.Rect;

import androidx.camera.core.q0_2;
import androidx.camera.core.z_2;

import com.google.common.util.concurrent.ListenableFuture;

public interface t_2 {
    void A(g0 config);

    ListenableFuture<Object> C(float ratio);

    ListenableFuture<Object> E0(z_2 action);

    Rect H();

    void K(int flashMode);

    ListenableFuture<Object> Y(boolean torch);

    void a();

    g0 d0();

    void i(SessionConfig.Builder builder);

    void j0();

    void l0(q0_2 value);

    void w0();
}
