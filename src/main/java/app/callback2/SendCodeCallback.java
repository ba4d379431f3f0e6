/*
 * Handles the status pair from a send-code request on BindPhoneActivity. The loading view is
 * hidden first in every case. Code 200 then starts the countdown, and any other code shows the
 * message as a toast.
 */
package app.callback2;

import com.chat.uikit.user.BindPhoneActivity;

import callback.ItemClickListener;

/**
 * The reply to sending the phone-binding SMS code: on success the code button counts down, else
 * the server's message is shown.
 */
public final class SendCodeCallback implements ItemClickListener {
    public final BindPhoneActivity activity;

    public SendCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg) {
        activity.hideLoading();
        // Only exactly 200 counts as success; for example, 201 shows the message.
        if (code == 200) {
            activity.startCountDown();
        } else {
            activity.showToast(msg);
        }
    }
}
