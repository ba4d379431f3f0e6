/*
 * The login button asks LoginService for an auth code for the channel taken from the intent. The
 * reply goes to NavCallback with an AuthContext built from this activity and that channel.
 * onAuthResult then shows the failure message or starts thirdLogin with the code, and that reply
 * goes through MultiCallback to this screen's presenter. When loginSuccess is called, the login
 * menus run and the screen closes.
 */
package com.chat.login.ui;

import c6.PageBinding;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.R;
import com.google.android.material.internal.CallbackDispatcher;
import com.google.android.material.navigation.NavCallback;

import app.callback.MultiCallback;
import login.LoginModel;
import login.LoginPresenter;
import login.LoginService;
import result.AuthContext;

/**
 * Third-party login: gets an auth code for the chosen channel and logs in with it.
 */
public class ThirdLoginActivity extends LoginViewActivity<PageBinding> {
    public LoginPresenter presenter;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_third_login_layout);
    }

    @Override
    public void initPresenter() {
        // onAuthResult reads this field, so it must be set before any auth reply comes in.
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initListener() {
        // Read once, when the listeners are set; a missing extra gives null, and null is what gets
        // sent as the channel.
        String channel = getIntent().getStringExtra("channel");
        wkVBinding.find(R.id.loginBtn).setOnClickListener(v -> LoginModel.instance.request(
                WKBaseModel.createService(LoginService.class).getThirdAuthCode(channel),
                new NavCallback(new AuthContext(this, channel), 6)));
    }

    /** With an auth code the login runs as a normal login; otherwise the message is shown. */
    public static void onAuthResult(ThirdLoginActivity activity, String channel, int code, String msg, String authCode) {
        // Only 200 goes on to log in; any other code shows msg as it was given.
        if (code != 200) {
            activity.showToast(msg);
            return;
        }
        LoginModel.instance.request(WKBaseModel.createService(LoginService.class).thirdLogin(authCode),
                new CallbackDispatcher(new MultiCallback(10, activity.presenter, channel), 15));
    }

    @Override
    public void loginSuccess(UserInfoEntity userInfo) {
        hideLoading();
        LoginPresenter.runLoginMenus(getApplication());
        finish();
    }
}
