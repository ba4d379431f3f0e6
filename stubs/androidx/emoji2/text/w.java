// Stand-in for emoji2's FontRequestEmojiCompatConfig loader, renamed by the shrinker: d guards f,
// the executor loading runs on. Fonts are not downloaded here, so loading reports a failure.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class w implements k_2 {
    public final Object d = new Object();
    public Executor f;

    @Override
    public void a(n_2 callback) {
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        Runnable fail = () -> callback.onFailed(new RuntimeException("No emoji font provider"));
        if (executor != null) {
            executor.execute(fail);
        } else {
            fail.run();
        }
    }
}
