/*
 * Adapts SyncCallback to ItemClickListener. Any success result is dropped and reported as 200 with
 * an empty message. A failure's code and message pass through unchanged.
 */
package app.callback2;

import callback.ItemClickListener;
import callback.SyncCallback;

/**
 * Request callback that reports the outcome to a status listener (kind 9: the phone-binding code
 * was sent): 200 on success, else the failure.
 */
public final class ResultCallback implements SyncCallback {
    public final ItemClickListener target;
    public final int kind;

    public ResultCallback(ItemClickListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        target.onResult(200, "");
    }

    @Override
    public void onFail(int code, String msg) {
        target.onResult(code, msg);
    }
}
