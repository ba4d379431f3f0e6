/*
 * A single shared model that builds a JSON body and sends settings requests through the inherited
 * request.
 */
package userapi;

import com.chat.base.base.WKBaseModel;

import app.user.UserApi;
import util.JsonBuilder;

/**
 * Requests about the logged-in user's settings.
 */
public final class UserModel extends WKBaseModel {
    public static final UserModel instance = new UserModel();

    /**
     * Saves the lock-screen delay under lockKey; the callback carries the chosen minutes (a) and
     * hears the outcome.
     */
    public void updateLockSetting(String lockKey, androidx.core.util.c_2 callback) {
        // One callback object supplies the value put in the body and also receives the request's
        // result.
        request(createService(UserApi.class).updateLockAfterMinute(JsonBuilder.of(lockKey, callback.a)), callback);
    }
}
