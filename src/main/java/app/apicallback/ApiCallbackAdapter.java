/*
 * Maps a request's outcome to a code and message pair for an ItemClickListener. Failures pass
 * through unchanged; successes report 200.
 */
package app.apicallback;

import com.chat.base.net.entity.CommonResponse;

import callback.ItemClickListener;
import callback.SyncCallback;

/**
 * Turns a request's result into a status code and message for the wrapped listener.
 */
public final class ApiCallbackAdapter implements SyncCallback {
    public final ItemClickListener listener;
    public final int kind;

    public ApiCallbackAdapter(ItemClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) result;
            // A CommonResponse with status 0 is reported as 200 with its message. Any other status
            // passes through; for example, status 400 gives 400.
            listener.onResult(response.status == 0 ? 200 : response.status, response.msg);
        } else {
            // Any other result type counts as success with an empty message.
            listener.onResult(200, "");
        }
    }

    @Override
    public void onFail(int code, String msg) {
        listener.onResult(code, msg);
    }
}
