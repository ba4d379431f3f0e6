/*
 * Runnable wrapper that, when run, reports the stored runner object to its work listener.
 */
package net;

import tasks.WorkListener;

/**
 * Tells a work listener that its work ran (kind 2).
 */
public final class NetTask implements Runnable {
    public final int kind;
    public final Object runner;
    public final WorkListener listener;

    public NetTask(int kind, Object runner, WorkListener listener) {
        this.kind = kind;
        this.runner = runner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Passes runner rather than this task, so the listener receives the object that did the
        // work.
        listener.onWorkDone(runner);
    }
}
