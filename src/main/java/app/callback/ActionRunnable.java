/*
 * Holds a future and a kind fixed at construction. run calls the future's cancel with true,
 * whatever the kind.
 */
package app.callback;

/**
 * Cancels a future when the request it belongs to is cancelled (kind 12).
 */
public final class ActionRunnable implements Runnable {
    public final androidx.concurrent.futures.k_2 future;
    public final int kind;

    public ActionRunnable(androidx.concurrent.futures.k_2 future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
