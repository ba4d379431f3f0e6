/*
 * Callback taking a result code, message text and a UserInfo.
 */
package app.user;

import com.chat.uikit.enity.UserInfo;

public interface UserInfoCallback {
    void onResult2(int code, String msg, UserInfo info);
}
