/*
 * Settles the tracking worker's outcome under the lock on worker.f. The check of worker.g and the
 * write through worker.h therefore cannot interleave with other code that holds the same lock.
 */
package dispatch;

import java.util.concurrent.Future;

import work.ConstraintTrackingWorker;

/**
 * Runs when a delegate worker's future is done (kind 10): its result becomes the tracking worker's
 * result, unless the constraints became unmet meanwhile, which asks for a retry.
 */
public final class DualDispatchRunnable implements Runnable {
    public final int kind;
    public final ConstraintTrackingWorker worker;
    public final Object future;

    public DualDispatchRunnable(int kind, ConstraintTrackingWorker worker, Object future) {
        this.kind = kind;
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (worker.f) {
            if (worker.g) {
                worker.h.j(new work.RetryResult());
            } else {
                try {
                    // The future must be a java.util.concurrent.Future, because it is cast here
                    // before get() supplies the value.
                    worker.h.j(((Future<?>) future).get());
                } catch (Exception e) {
                    // Any exception from get(), such as a cancelled or failed delegate, ends as a
                    // failure result instead of propagating.
                    worker.h.j(new work.FailureResult());
                }
            }
        }
    }
}
