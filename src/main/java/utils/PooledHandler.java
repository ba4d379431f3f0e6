/*
 * Pairs a handler with a timestamp, which is 0 until set, so idle handlers can be aged out.
 */
package utils;

import android.os.Handler;

/**
 * A handler on its own thread, with the time it was last used.
 */
public final class PooledHandler {
    public final Handler handler;
    public long lastUseTime;

    public PooledHandler(Handler handler) {
        this.handler = handler;
    }
}
