/*
 * Thin wrapper over android.util.Log that writes every debug and error line under one fixed tag.
 */
package dnslog;

import android.util.Log;

/**
 * Log of the HTTP-DNS resolver.
 */
public final class DnsLog {
    private static final String TAG = "HttpDns";

    private DnsLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
