/*
 * Fetches the user limits through the inherited request helper and maps the outcome onto
 * UserLimitCallback's code and data.
 */
package app.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserLimitInfo;

import app.user.UserApi;
import app.user.UserLimitCallback;
import callback.SyncCallback;

/**
 * The shared API model, with the user-limit fetch its timed sync runs.
 */
public class SharedHelper extends WKBaseModel {
    /** Fetches the current user's limits and hands them to callback. */
    public void request(UserLimitCallback callback) {
        request(createService(UserApi.class).getUserLimit(), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // Success reports code 200 with the result cast to UserLimitInfo.
                callback.onResult(200, (UserLimitInfo) result);
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure passes the code with null data and drops msg, so callers must check the
                // code first.
                callback.onResult(code, null);
            }
        });
    }
}
