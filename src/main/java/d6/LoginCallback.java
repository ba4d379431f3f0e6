/*
 * Adapter that forwards login-verification results to the presenter's view.
 */
package d6;

import com.chat.base.entity.UserInfoEntity;

import java.util.List;

import login.LoginPresenter;
import users.UserCallback;

/**
 * Hands the login-verification results to the presenter's view: kind 3 the login with the code,
 * any other kind the sending of the code.
 */
public final class LoginCallback implements UserCallback {
    public final GroupHandle presenter;
    public final int kind;

    public LoginCallback(GroupHandle presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onUserInfo(int code, String msg, UserInfoEntity info) {
        AuthView view = presenter.view;
        // Success needs code 200 and a non-null info, and the login is saved before the view is
        // told.
        if (code == 200 && info != null) {
            LoginPresenter.saveLoginInfo(info);
            view.onUserInfoReady(info);
        } else {
            // Any other outcome hides the loading state first and then reports the code and
            // message.
            view.hideLoading();
            view.handleResult(code, msg);
        }
    }

    @Override
    public void onList(String msg, List list, int code) {
    }

    @Override
    public void onStatus(int code, int extra, String msg) {
        // Forwards status results, such as sending the code, and ignores extra.
        presenter.view.handleResult(code, msg);
    }
}
