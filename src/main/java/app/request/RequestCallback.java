/*
 * An Executor that hands every command to one shared cached thread pool; kind is stored but not
 * read here. onRequestDone only writes a debug log line.
 */
package app.request;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs request work in the background (kind 19) and is told when a request finished.
 */
public class RequestCallback implements Executor {
    /**
     * Static, so all instances share the pool. It creates threads as needed and reuses idle ones.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        BACKGROUND.execute(command);
    }

    public void onRequestDone(Object call) {
        Log.d("RequestCallback", "request done: " + call);
    }
}
