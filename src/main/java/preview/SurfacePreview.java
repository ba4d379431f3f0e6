/*
 * Pairs the preview SurfaceView with the callback attached to it.
 */
package preview;

import android.view.SurfaceView;

/**
 * Camera preview drawn on a SurfaceView; its callback hands the surface to surface requests.
 */
public class SurfacePreview {
    public SurfaceView surfaceView;
    public SurfaceCallback surfaceCallback;
}
