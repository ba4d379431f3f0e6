/*
 * One callback per result. Check code for 200 before reading info.
 */
package wallet;

import com.chat.uikit.enity.UserInfo;

/**
 * Receives the wallet account (balance, payment-password state); info is null when code is not
 * 200.
 */
public interface UserInfoListener {
    void onUserInfo(int code, String msg, UserInfo info);
}
