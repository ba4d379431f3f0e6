/*
 * Filters by comparing minimumLevel with Log's level constants; a lower minimum lets more through.
 * With Log.ERROR as the minimum, debug lines are dropped and errors kept.
 */
package work;

import android.util.Log;

/**
 * Writes work-scheduler logs of at least minimumLevel (an android.util.Log level) to logcat.
 */
public class LogcatLogger extends Logger {
    /**
     * Meant to be one of Log's levels, from VERBOSE (2) to ASSERT (7).
     */
    public final int minimumLevel;

    public LogcatLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    @Override
    public void debug(String tag, String message) {
        if (minimumLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    @Override
    public void error(String tag, String message) {
        if (minimumLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
