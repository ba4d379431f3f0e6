/*
 * Builds the login and register requests, each with the same device description, and sends the
 * answer through a CallbackDispatcher of kind 15 to the given MultiCallback. One shared instance
 * serves all login screens.
 */
package login;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.google.android.material.internal.CallbackDispatcher;

import app.captcha.ListUtils;
import app.callback.MultiCallback;

/**
 * Runs the account requests of the login screens.
 */
public final class LoginModel extends WKBaseModel {
    public static final LoginModel instance = new LoginModel();

    /**
     * Logs in with the account name and password and the slider captcha's key and point; the
     * device goes along so the server can ask to verify a new one. The result reaches callback's
     * onUserInfoLoaded.
     */
    public void login(String username, String password, String captchaKey, String captchaPoint, MultiCallback callback) {
        JSONObject params = new JSONObject();
        params.put("username", username);
        params.put("password", password);
        params.put("captcha_key", captchaKey);
        params.put("captcha_point", captchaPoint);
        params.put("device", device());
        // The service is created for each call and the request runs through the base model.
        request(createService(LoginService.class).login(params), new CallbackDispatcher(callback, 15));
    }

    /** Registers the account name and password, with the invite code when one is given. */
    public void register(String username, String password, String inviteCode, MultiCallback callback) {
        JSONObject params = new JSONObject();
        params.put("username", username);
        params.put("password", password);
        // Put even when no invite code was given.
        params.put("invite_code", inviteCode);
        params.put("device", device());
        request(createService(LoginService.class).register(params), new CallbackDispatcher(callback, 15));
    }

    /**
     * Builds a new device object on each call: the app's device id, a readable name, the build
     * model and the fixed type "Android", so login and register describe the device the same way.
     */
    private static JSONObject device() {
        JSONObject device = new JSONObject();
        device.put("device_id", MediaUrlHelper.getDeviceId());
        device.put("device_name", ListUtils.getDeviceName());
        device.put("device_model", Build.MODEL);
        device.put("device_type", "Android");
        return device;
    }
}
