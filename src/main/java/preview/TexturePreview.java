/*
 * Holds the current surface request, a release future with its action, and an AtomicReference so
 * that the next-frame value can be set and read across threads.
 */
package preview;

import androidx.camera.core.z1_2;
import app.callback.ActionDispatcher;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Camera preview drawn on a TextureView: its surface request and the waits on its frames and
 * surface release.
 */
public class TexturePreview {
    public z1_2 surfaceRequest;
    public androidx.concurrent.futures.k_2 releaseFuture;
    public ActionDispatcher releaseAction;
    public final AtomicReference<androidx.concurrent.futures.h_2> nextFrameCompleter = new AtomicReference<>();
}
