/*
 * Routes the success or failure of one request to a single target, cast by kind: kind 2 to
 * UserInfoListener, every other kind to ResultCallback. A kind 2 success reports code 200, an
 * empty message and the user; a kind 2 failure reports the error code and message with a null
 * user.
 */
package net;

import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.UserInfo;

import app.captcha.ResultCallback;
import callback.SyncCallback;
import wallet.UserInfoListener;

/**
 * Hands an API result on to its target: kind 2 passes the wallet account to a UserInfoListener,
 * every other kind passes a plain response's status and message to a ResultCallback.
 */
public final class ResponseHandler implements SyncCallback {
    public final Object target;
    public final int kind;

    public ResponseHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 2) {
            ((UserInfoListener) target).onUserInfo(200, "", (UserInfo) result);
        } else {
            // For kinds other than 2 the result must be a CommonResponse; its own status and msg
            // are forwarded rather than a fixed success code.
            CommonResponse response = (CommonResponse) result;
            onResult(response.status, response.msg);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        if (kind == 2) {
            ((UserInfoListener) target).onUserInfo(code, msg, null);
        } else {
            onResult(code, msg);
        }
    }

    /**
     * Used by both paths for kinds other than 2; the cast throws ClassCastException if the target
     * is not a ResultCallback.
     */
    public void onResult(int code, String msg) {
        ((ResultCallback) target).onResult(code, msg);
    }
}
