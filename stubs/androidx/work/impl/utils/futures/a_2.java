// Stand-in for androidx.work's AbstractFuture.Cancellation, renamed by the shrinker: the value a
// cancelled future holds.
package androidx.work.impl.utils.futures;

public final class a_2 {
    public final boolean interrupted;
    public final Throwable cause;

    public a_2(boolean interrupted, Throwable cause) {
        this.interrupted = interrupted;
        this.cause = cause;
    }
}
