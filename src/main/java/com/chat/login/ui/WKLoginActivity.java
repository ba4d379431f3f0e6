/*
 * Login runs in stages. checkLogin checks the name and password fields, then shows the captcha and
 * loads one, with a MultiCallback holding this activity and the name as its listener.
 * onCaptchaVerified takes the slide, hides the captcha and calls presenter.login with name,
 * password, captcha key and drop point. loginSuccess sends a user without a name to profile setup;
 * otherwise it posts DispatchRunnable on the main looper. The privacy and agreement taps go to
 * CallbackDispatcher and NavCallback, and showWebView opens WKWebViewActivity with a url.
 */
package com.chat.login.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import c6.ActLoginLayoutBinding;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.R;
import com.google.android.material.internal.CallbackDispatcher;
import com.google.android.material.navigation.NavCallback;
import com.lorvevan.wukongim.message.timer.DispatchRunnable;

import app.callback.MultiCallback;
import login.LoginPresenter;

/**
 * Login with account name and password behind the slider captcha, or through a third party. A new
 * device that the server wants verified goes through LoginAuthActivity; a user without a name
 * fills in the profile first.
 */
public class WKLoginActivity extends LoginViewActivity<ActLoginLayoutBinding> {
    public LoginPresenter presenter;

    @Override
    public ActLoginLayoutBinding getViewBinding() {
        return ActLoginLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initListener() {
        wkVBinding.loginBtn.setOnClickListener(v -> checkLogin());
        wkVBinding.registerBtn.setOnClickListener(v -> startActivity(new Intent(this, WKRegisterActivity.class)));
        // Register and forgotten password only open their own screens; this screen stays
        // underneath them.
        wkVBinding.forgetPwdTv.setOnClickListener(v -> startActivity(new Intent(this, WKResetLoginPwdActivity.class)));
        wkVBinding.privacyPolicyLayout.setOnClickListener(new CallbackDispatcher(this, 25));
        wkVBinding.agreementTv.setOnClickListener(new NavCallback(this, 20));
        // Third-party login always passes the fixed channel "third".
        wkVBinding.thirdShareLayout.setOnClickListener(v -> startActivity(new Intent(this, ThirdLoginActivity.class)
                .putExtra("channel", "third")));
    }

    /** With both fields filled the captcha is shown; its result continues in onCaptchaVerified. */
    private void checkLogin() {
        // The name is trimmed, so a name made only of spaces counts as empty.
        String name = text(wkVBinding.nameEt);
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.name_not_null));
            return;
        }
        if (TextUtils.isEmpty(text(wkVBinding.pwdEt))) {
            showToast(getString(R.string.pwd_not_null));
            return;
        }
        CaptchaSliderView captchaView = wkVBinding.captchaView;
        // A new listener is set on every attempt, so it carries the name typed at this tap.
        captchaView.resultListener = new MultiCallback(9, this, name);
        captchaView.setVisibility(View.VISIBLE);
        // loadCaptcha resets the slider to 0 and clears the tile placement before fetching.
        captchaView.loadCaptcha();
    }

    private static String text(android.widget.EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Status 0 logs in with the captcha's key and the slider point as "x,y"; -1 only ends the
     * wait; any other status asks to try again later.
     */
    public static void onCaptchaVerified(WKLoginActivity activity, String loginStr, CaptchaSliderView captchaView,
                                         CaptchaSliderView.CaptchaResult result) {
        int status = result.status;
        if (status == 0) {
            captchaView.setVisibility(View.GONE);
            activity.loadingPopup.v(activity.getString(R.string.login_ing));
            activity.loadingPopup.q();
            // The point is sent as text; for example, x 80 and y 40 become "80,40".
            String point = result.data.point.x + "," + result.data.point.y;
            // The password is read from the field again now, rather than kept from checkLogin.
            activity.presenter.login(loginStr, text(activity.wkVBinding.pwdEt), result.data.key, point);
        } else if (status == -1) {
            // No message is shown, and the captcha stays visible.
            activity.hideLoading();
        } else {
            activity.showToast(activity.getString(R.string.captcha_refresh_too_many_times));
        }
    }

    /** Opens a web page of the app, such as the privacy policy or the terms of service. */
    public void showWebView(String url) {
        Intent intent = new Intent(this, WKWebViewActivity.class);
        // The page address is passed under the extra key "url".
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void loginSuccess(UserInfoEntity userInfo) {
        hideLoading();
        // A null or empty name counts as an unfinished profile. This screen finishes so that going
        // back does not return to login.
        if (TextUtils.isEmpty(userInfo.name)) {
            startActivity(new Intent(this, PerfectUserInfoActivity.class));
            finish();
            return;
        }
        // The "login_menus" actions open the main tabs; DispatchRunnable kind 5 runs them and closes this screen.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 5));
    }
}
