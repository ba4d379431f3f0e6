// Stand-in for concurrent-futures' shrinker-renamed Completer: hands on to the served CallbackToFutureAdapter.Completer.
package androidx.concurrent.futures;

public final class h_2 {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public h_2(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    /** Completes the future with value. */
    public boolean a(Object value) {
        return completer.set(value);
    }

    /** Fails the future with error. */
    public boolean b(Throwable error) {
        return completer.setException(error);
    }
}
