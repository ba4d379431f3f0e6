/*
 * Callback taking a result code and a UserLimitInfo value.
 */
package app.user;

import com.chat.base.entity.UserLimitInfo;

public interface UserLimitCallback {
    void onResult(int code, UserLimitInfo info);
}
