/*
 * Runnable that carries two objects and a kind, and calls one of two callbacks when it is run. The
 * boot constructor always sets kind 0, so run hands the BootInfo to its BootCallback. The task
 * constructor with kind 12 hands the TaskRunner to its TaskListener.
 */
package routing;

import com.chat.base.racing.models.BootInfo;

import boot.BootCallback;
import ui.TaskListener;
import ui.TaskRunner;

/**
 * A result posted back to the main thread: a resolved server ID for its callback, or (kind 12) a
 * finished task for its listener.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(BootCallback callback, BootInfo bootInfo) {
        this.kind = 0;
        this.first = callback;
        this.second = bootInfo;
    }

    public DispatchTask(int kind, TaskRunner runner, TaskListener listener) {
        this.kind = kind;
        this.first = runner;
        this.second = listener;
    }

    @Override
    public void run() {
        // Every kind other than 12 takes the boot path and casts first and second to BootCallback
        // and BootInfo.
        if (kind == 12) {
            ((TaskListener) second).onTaskDone((TaskRunner) first);
        } else {
            ((BootCallback) first).onBootInfo((BootInfo) second);
        }
    }
}
