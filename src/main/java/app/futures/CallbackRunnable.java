/*
 * Delivers a future's outcome to a callback by running on whatever thread executes it. The call to
 * get blocks until the future finishes. A normal value goes to onSuccess, and any exception goes
 * to onFailure. The kind field is stored but never read by run.
 */
package app.futures;

/**
 * Hands a finished future's result to its callback (kind 0).
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final androidx.concurrent.futures.k_2 future;
    public final androidx.camera.core.impl.j0_2 callback;

    public CallbackRunnable(int kind, androidx.concurrent.futures.k_2 future, androidx.camera.core.impl.j0_2 callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        // One catch covers both get and onSuccess, so an exception thrown inside onSuccess also
        // ends up in onFailure.
        try {
            callback.onSuccess(future.get());
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
