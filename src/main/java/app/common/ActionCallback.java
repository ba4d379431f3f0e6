/*
 * Shows the server message as a toast for any result code other than 200; a 200 shows nothing.
 */
package app.common;

import app.captcha.ToastHelper;
import callback.ItemClickListener;

/**
 * Result of changing a conversation setting from its menu (kind 11 a group, 12 a user); a failure
 * is shown.
 */
public final class ActionCallback implements ItemClickListener {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String msg) {
        if (code != 200) {
            ToastHelper.instance.show(2, msg);
        }
    }
}
