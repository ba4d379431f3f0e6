// Stand-in for an emoji2 callback renamed by the shrinker: passes the loading result on to the
// caller's loader callback and shuts the loading executor down afterwards.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import common.LoaderCallback;

public class n_2 {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public n_2(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
