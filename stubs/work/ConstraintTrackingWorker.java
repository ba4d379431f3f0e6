// Stand-in for androidx.work's ConstraintTrackingWorker as the shrinker left it (its members
// renamed, so the served class cannot stand for it): the worker that runs a delegate worker once
// the delegate's constraints are met.
package work;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class ConstraintTrackingWorker {
    /** The application context. */
    public Context a;
    /** This worker's parameters. */
    public Params b;
    /** The parameters handed to the delegate. */
    public Object e;
    /** Guards g. */
    public final Object f = new Object();
    /** Set when the constraints became unmet while the delegate ran. */
    public volatile boolean g;
    /** This worker's result. */
    public final ResultFuture h = new ResultFuture();
    /** The delegate worker. */
    public Delegate i;

    /** The worker's parameters. */
    public static class Params {
        public InputData inputData = new InputData();
        public Factory workerFactory;
        public UUID id = UUID.randomUUID();
        public Executor backgroundExecutor;
    }

    /** The worker's input values. */
    public static class InputData {
        public final Map<String, Object> values = new HashMap<>();
    }

    /** Makes the delegate worker named by a class name. */
    public interface Factory {
        Delegate createWorker(Context context, String className, Object parameters);
    }

    /** A worker that is started and answers with a future. */
    public interface Delegate {
        DelegateFuture startWork();
    }

    /** The delegate's pending result; b runs a listener once it is done. */
    public interface DelegateFuture extends Future<Object> {
        void b(Runnable listener, Executor executor);
    }

    /** This worker's result future: a holds the value, j sets it. */
    public static class ResultFuture {
        public volatile Object a;

        public boolean j(Object value) {
            // A null value leaves the future unset, so a later j still succeeds; androidx.work's
            // SettableFuture completes on set(null) and refuses later sets, and also runs its
            // listeners, which this stub has none of.
            if (a != null) {
                return false;
            }
            a = value;
            return true;
        }
    }
}
