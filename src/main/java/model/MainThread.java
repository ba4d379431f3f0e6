/*
 * Static, mutable handler field that stays null until start-up code assigns it.
 */
package model;

import android.os.Handler;

/**
 * The main-thread handler, set at start-up, for code that posts work to the UI thread.
 */
public final class MainThread {
    public static Handler handler;

    private MainThread() {
    }
}
