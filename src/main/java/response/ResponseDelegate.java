/*
 * Adapts a SyncCallback to one of two result interfaces, chosen by kind. Both success and failure
 * go through deliver, which sends a code, a message and a JSONObject on to the wrapped callback.
 */
package response;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.common.ResourceCallback;

import callback.SyncCallback;
import listeners.WeeklyConfigCallback;

/**
 * Hands a request's result to the wrapped callback: kind 20 a ResourceCallback, any other kind a
 * WeeklyConfigCallback.
 */
public final class ResponseDelegate implements SyncCallback {
    public final Object callback;
    public final int kind;

    public ResponseDelegate(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // A success is always reported as code 200 with an empty message, and the result must be a
        // JSONObject or this cast throws.
        deliver(200, "", (JSONObject) result);
    }

    @Override
    public void onFail(int code, String msg) {
        // A failure always passes null data along with the code and message.
        deliver(code, msg, null);
    }

    private void deliver(int code, String msg, JSONObject data) {
        if (kind == 20) {
            ((ResourceCallback) callback).onResource(code, msg, data);
        } else {
            ((WeeklyConfigCallback) callback).onWeeklyConfig(code, msg, data);
        }
    }
}
