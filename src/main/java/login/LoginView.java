/*
 * Screen methods the login flow calls with its outcome: the user on success, an error text, or a
 * verification prompt.
 */
package login;

import com.chat.base.entity.UserInfoEntity;

/**
 * The login screen as the presenter sees it.
 */
public interface LoginView {
    void loginSuccess(UserInfoEntity userInfo);

    void hideLoading();

    void showLoginVerify(String uid, String phone);

    void showError(String msg);
}
