/*
 * Gives every manager one helper that delivers a callback on the Android main thread: it runs the
 * callback directly when already there, and otherwise posts it to a shared Handler made on first
 * use.
 */
package com.lorvevan.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the SDK's managers: runs listener calls on the main thread.
 */
public class BaseManager {
    private static Handler mainHandler;

    /** A piece of work that must run on the main thread. */
    public interface ICheckThreadBack {
        void onMainThread();
    }

    /** Runs the work at once on the main thread, or posts it there from any other thread. */
    public static void runOnMainThread(ICheckThreadBack back) {
        // On the main thread the work finishes before this method returns, so callers there see
        // its effect at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            back.onMainThread();
            return;
        }
        // The lock makes concurrent first callers share one Handler; work posted from one thread
        // runs in the order it was posted.
        synchronized (BaseManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(back::onMainThread);
    }
}
