// Stand-in for CameraX's shrinker-renamed DeferrableSurface: a() closes the surface.
package androidx.camera.core.impl;

public abstract class i0_2 extends DeferrableSurface {
    public final void a() {
        close();
    }
}
