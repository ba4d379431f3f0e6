// Stand-in for androidx.concurrent.futures' SafeFuture, renamed by the shrinker: the future a
// CallbackToFutureAdapter completer completes. Hands on to Guava's AbstractFuture.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

public class k_2 extends AbstractFuture<Object> {
    /** Runs the listener on the executor once the future is done. */
    public void b(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

}
