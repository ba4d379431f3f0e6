/*
 * Single-method callback that receives a request's result code, its message and the user's account
 * info.
 */
package requests;

import com.chat.uikit.enity.UserInfo;

/**
 * Result code, message and the user's account info of a request (info is read only on code 200).
 */
public interface RequestCallback {
    void onUserInfoResult(int code, String msg, UserInfo info);
}
