/*
 * Passes the server's answer to a profile change back to the my-info screen: success shows the
 * value that was sent, and anything else shows the server's message.
 */
package com.chat.base.views;

import com.chat.uikit.user.MyInfoActivity;

import app.captcha.ResultCallback;

/**
 * Passes the outcome of a profile change on to its screen: kind 5 is the gender change on the
 * my-info screen, with value the gender that was sent.
 */
public final class ResultDispatcher implements ResultCallback {
    public final int value;
    public final int kind;
    public final Object target;

    public ResultDispatcher(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(int code, String msg) {
        // target must be a MyInfoActivity, or the cast throws; only code 200 counts as success.
        MyInfoActivity activity = (MyInfoActivity) target;
        if (code == 200) {
            activity.showSex(value);
        } else {
            activity.showToast(msg);
        }
    }
}
