// Stand-in for a shrinker-renamed CameraX executor: runs tasks on a Handler's thread, or at once when it has none.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

/** An executor posting to handler, or running directly when handler is null. */
public final class a_2 implements Executor {
    public final Handler handler;

    public a_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
