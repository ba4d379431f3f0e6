/*
 * ListenableFuture that is already finished at construction: get returns the stored value at once
 * without blocking, cancel always returns false, and isDone is always true.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is complete from the start with its value; listeners run at once.
 */
public final class DoneFuture implements ListenableFuture<Object> {
    public static final DoneFuture NULL_VALUE = new DoneFuture(null);

    private final Object value;

    public DoneFuture(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // With nothing to wait for, the listener is handed to the executor immediately; a direct
        // executor runs it before addListener returns.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
