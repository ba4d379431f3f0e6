/*
 * Adapts a request's success and failure callbacks to a single ItemClickListener.onResult(code,
 * message). On success the result is cast to CommonResponse and its status and msg are forwarded.
 * On failure the code and message are forwarded as given. Only kind 3 tolerates a null listener;
 * every other kind calls it directly.
 */
package app.group;

import com.chat.base.net.entity.CommonResponse;

import callback.ItemClickListener;
import callback.SyncCallback;

public final class ResultCallbackWrapper implements SyncCallback {
    /**
     * GroupModel passes 0, 1, 5 and 6. Values without their own case, such as 6, take the default
     * branch, which forwards in the same way.
     */
    public final int kind;
    /**
     * May be null only when kind is 3. With any other kind, a null listener throws
     * NullPointerException on the first result.
     */
    public final ItemClickListener callback;

    public ResultCallbackWrapper(ItemClickListener itemClickListener, int kind) {
        this.kind = kind;
        this.callback = itemClickListener;
    }

    @Override
    public final void onFail(int code, String str) {
        switch (this.kind) {
            case 0:
                this.callback.onResult(code, str);
                return;
            case 1:
                this.callback.onResult(code, str);
                return;
            case 2:
                this.callback.onResult(code, str);
                return;
            // Kind 3 failures go to error, which passes them on only when a listener is set.
            case 3:
                error(code, str);
                break;
            case 4:
                this.callback.onResult(code, str);
                break;
            case 5:
                this.callback.onResult(code, str);
                return;
            default:
                this.callback.onResult(code, str);
                return;
        }
    }
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // A success object that is not a CommonResponse throws ClassCastException in every
                // branch.
                CommonResponse response = (CommonResponse) obj;
                this.callback.onResult(response.status, response.msg);
                return;
            case 1:
                CommonResponse response2 = (CommonResponse) obj;
                this.callback.onResult(response2.status, response2.msg);
                return;
            case 2:
                CommonResponse response3 = (CommonResponse) obj;
                this.callback.onResult(response3.status, response3.msg);
                return;
            case 3:
                CommonResponse response4 = (CommonResponse) obj;
                if (this.callback != null) {
                    this.callback.onResult(response4.status, response4.msg);
                    return;
                }
                return;
            case 4:
                CommonResponse response5 = (CommonResponse) obj;
                this.callback.onResult(response5.status, response5.msg);
                return;
            case 5:
                CommonResponse response6 = (CommonResponse) obj;
                this.callback.onResult(response6.status, response6.msg);
                return;
            default:
                CommonResponse response8 = (CommonResponse) obj;
                this.callback.onResult(response8.status, response8.msg);
                return;
        }
    }

    /**
     * Null-checked forwarding used by the kind 3 failure path, matching the null check in the kind
     * 3 success branch.
     */
    private void error(int code, String msg){
        if (this.callback != null) {
            this.callback.onResult(code, msg);
        }
    }
}
