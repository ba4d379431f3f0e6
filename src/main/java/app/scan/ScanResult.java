/*
 * Immutable result value whose constructor stores all four arguments unchecked. Nothing ties
 * content to success, so readers should check success before trusting content.
 */
package app.scan;

import android.content.Context;

import app.storage.ResponseCallback;

/**
 * What decoding a code from a camera frame or an image gave: the text, whether it succeeded, the
 * screen that asked, and where to report back for an image.
 */
public final class ScanResult {
    public final String content;
    public final boolean success;
    public final Context context;
    public final ResponseCallback callback;

    public ScanResult(String content, boolean success, Context context, ResponseCallback callback) {
        this.content = content;
        this.success = success;
        this.context = context;
        this.callback = callback;
    }
}
