/*
 * Runs when a surface request reports its result and releases the Surface and SurfaceTexture this
 * callback was built with.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Frees a preview surface and its texture once the camera no longer uses them.
 */
public final class SurfaceReleaseCallback implements Consumer<SurfaceRequest.Result> {
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceReleaseCallback(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        // Both are released whatever the result says, the Surface first. Neither can be used after
        // this.
        surface.release();
        texture.release();
    }
}
