/*
 * Singleton around a Handler on the main Looper. post queues the runnable to run later on the main
 * thread, even when it is called from that thread.
 */
package com.chat.base.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class ThreadHelper {
    public static final ThreadHelper instance = new ThreadHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
