// Stand-in for the unserved LogX library: logs through android.util.Log.
package com.king.logx;

import android.util.Log;

/** Logging with one fixed tag. */
public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {}

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void e(Throwable error, String message, Object... args) {
        Log.e(TAG, format(message, args), error);
    }

    public static void w(Throwable error) {
        Log.w(TAG, error);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
