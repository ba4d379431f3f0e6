/*
 * Executor that hands every task to one single-thread executor. Tasks therefore run in submission
 * order, one at a time, never on the caller's thread.
 */
package captcha;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs submitted tasks one after another on its own background thread.
 */
public final class CaptchaTaskRunner implements Executor {
    public final int kind;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CaptchaTaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
