/*
 * Accepts the answer to a request that needs no follow-up: success is ignored and failure is only
 * logged as a warning.
 */
package helper;

import android.util.Log;

import callback.SyncCallback;

/**
 * Receives the answer to a request whose result needs no further handling; failures are logged.
 */
public final class ResultHandler implements SyncCallback {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFail(int code, String msg) {
        // The code and message are joined into one log line.
        Log.w("ResultHandler", "request failed: " + code + " " + msg);
    }
}
