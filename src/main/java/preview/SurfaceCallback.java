/*
 * Tracks the SurfaceView's current size through SurfaceHolder callbacks and marks a pending z1_2
 * request as served when that size equals targetSize. surfaceChanged records the size and retries
 * completion, while surfaceDestroyed clears the size and the provided flag, so a new surface must
 * match again.
 */
package preview;

import android.util.Size;
import android.view.SurfaceHolder;

import androidx.camera.core.z1_2;

import app.callback.ActionDispatcher;

/**
 * Follows the preview surface and completes the pending surface request once a surface of the
 * requested size exists.
 */
public class SurfaceCallback implements SurfaceHolder.Callback {
    public final SurfacePreview owner;
    public z1_2 request;
    public ActionDispatcher listener;
    public Size targetSize;
    public Size currentSize;
    public boolean surfaceProvided;
    public boolean rejectNext;

    public SurfaceCallback(SurfacePreview owner) {
        this.owner = owner;
    }

    /** Cancels a request that has not got its surface yet. */
    public void cancelPrevious() {
        // c() is called only for a request whose surface was never provided; the field is cleared
        // in every case.
        if (request != null && !surfaceProvided) {
            request.c();
        }
        request = null;
    }

    /** Completes the request when the current surface has the requested size. */
    public boolean tryComplete() {
        // Size.equals compares width and height in order, so a 1920x1080 surface does not match a
        // 1080x1920 target.
        if (request != null && targetSize != null && targetSize.equals(currentSize)) {
            surfaceProvided = true;
            return true;
        }
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        currentSize = new Size(width, height);
        tryComplete();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        currentSize = null;
        surfaceProvided = false;
    }
}
