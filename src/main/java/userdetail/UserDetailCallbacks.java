/*
 * Reports the outcome to the screen held by the hub: code 200 closes it, and any other code shows
 * msg as a toast.
 */
package userdetail;

import com.chat.uikit.user.UserDetailActivity;

import app.captcha.ResultCallback;
import app.envelope.CallbackHub;

/**
 * Outcome of changing the relation with the user shown on the user-detail screen: the screen
 * closes on success and shows the message otherwise.
 */
public final class UserDetailCallbacks implements ResultCallback {
    public final CallbackHub hub;
    public final int kind;

    public UserDetailCallbacks(CallbackHub hub, int kind) {
        this.hub = hub;
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String msg) {
        // The cast fails unless hub.target is a UserDetailActivity.
        UserDetailActivity activity = (UserDetailActivity) hub.target;
        if (code == 200) {
            activity.finish();
        } else {
            activity.showToast(msg);
        }
    }
}
