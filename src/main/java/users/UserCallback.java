/*
 * Three callbacks with differently ordered parameters: onList takes the message before the code,
 * and onStatus adds an extra int.
 */
package users;

import com.chat.base.entity.UserInfoEntity;

import java.util.List;

/**
 * Receives the results of the user requests: a user's info, a list, or a plain status.
 */
public interface UserCallback {
    void onUserInfo(int code, String msg, UserInfoEntity info);

    void onList(String msg, List list, int code);

    void onStatus(int code, int extra, String msg);
}
