/*
 * Requests the device-login verification code for an account.
 */
package login;

import com.chat.base.base.WKBaseModel;
import com.google.android.material.internal.CallbackDispatcher;

import app.callback.MultiListener;
import d6.AuthService;

/**
 * Asks the server to send the device-login verification code to the account's phone.
 */
public final class ActivityCallbackHolder extends WKBaseModel {
    public static final ActivityCallbackHolder instance = new ActivityCallbackHolder();

    public void requestAuth(String uid, MultiListener callback) {
        // The uid goes to sendLoginAuthCode, and the answer goes through a CallbackDispatcher
        // built with callback and kind 9.
        request(createService(AuthService.class).sendLoginAuthCode(uid), new CallbackDispatcher(callback, 9));
    }
}
