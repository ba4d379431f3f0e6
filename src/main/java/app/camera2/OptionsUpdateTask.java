/*
 * Swaps in a new completer for a camera options session. In mode 0 it first resets the options
 * under the session lock. The update is then marked pending, any earlier completer is failed, and
 * the new one is stored. Unless the session is cancelled, the pending state is cleared at once and
 * the completer is set with null.
 */
package app.camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import resource.ResourceHolder;

/**
 * Runs on the session's executor: mode 0 clears the session's capture options first, then the
 * new completer replaces a pending one, which fails, and completes once the options are applied.
 */
public final class OptionsUpdateTask implements Runnable {
    public final CameraOptionsSession session;
    public final CallbackToFutureAdapter.Completer completer;
    public final int mode;

    public OptionsUpdateTask(CameraOptionsSession session, CallbackToFutureAdapter.Completer completer, int mode) {
        this.session = session;
        this.completer = completer;
        this.mode = mode;
    }

    @Override
    public void run() {
        CameraOptionsSession session = this.session;
        if (mode == 0) {
            synchronized (session.lock) {
                // The reset is done under session.lock so it is ordered with other code that takes
                // that lock.
                session.options = new ResourceHolder(1);
            }
        }
        session.pendingUpdate = true;
        CallbackToFutureAdapter.Completer previous = session.completer;
        if (previous != null) {
            // Failing the old completer before replacing it stops its caller from waiting forever.
            previous.setException(new Exception("Camera options were updated again."));
        }
        session.completer = completer;
        // When the session is cancelled, pendingUpdate stays true and the completer stays stored
        // for later.
        if (!session.cancelled) {
            session.completer = null;
            session.pendingUpdate = false;
            completer.set(null);
        }
    }
}
