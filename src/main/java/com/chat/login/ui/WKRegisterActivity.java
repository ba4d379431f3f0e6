/*
 * register checks three things in order: the name is present, the password is present, and it
 * equals the repeat. The first failure shows its toast and nothing is sent. Otherwise it calls
 * presenter.register with name, password and the invite code, which may be empty. loginSuccess
 * matches the login screen: a user without a name goes to profile setup and this screen closes,
 * while a named user has DispatchRunnable posted to the main looper.
 */
package com.chat.login.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c6.ActRegisterLayoutBinding;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.R;
import com.google.android.material.internal.CallbackDispatcher;
import com.google.android.material.navigation.NavCallback;
import com.lorvevan.wukongim.message.timer.DispatchRunnable;

import login.LoginPresenter;

/**
 * Registers an account with name, password (typed twice) and an optional invite code, and logs it
 * in; a new account fills in its profile next.
 */
public class WKRegisterActivity extends LoginViewActivity<ActRegisterLayoutBinding> {
    public LoginPresenter presenter;

    @Override
    public ActRegisterLayoutBinding getViewBinding() {
        return ActRegisterLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initListener() {
        wkVBinding.registerBtn.setOnClickListener(v -> register());
        wkVBinding.privacyPolicyLayout.setOnClickListener(new CallbackDispatcher(this, 26));
        wkVBinding.agreementTv.setOnClickListener(new NavCallback(this, 21));
    }

    private void register() {
        String name = text(wkVBinding.nameEt);
        String pwd = text(wkVBinding.pwdEt);
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.name_not_null));
        } else if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.pwd_not_null));
        } else if (!pwd.equals(text(wkVBinding.pwdAgainEt))) {
            showToast(getString(R.string.pwd_not_same));
        } else {
            loadingPopup.q();
            // The password is sent trimmed, the same value that passed the check.
            presenter.register(name, pwd, text(wkVBinding.inviteCodeTv));
        }
    }

    private static String text(android.widget.EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /** Opens a web page of the app, such as the privacy policy or the terms of service. */
    public void showWebView(String url) {
        Intent intent = new Intent(this, WKWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void loginSuccess(UserInfoEntity userInfo) {
        hideLoading();
        // A null or empty name counts as an unfinished profile, and this screen closes behind the
        // profile screen.
        if (TextUtils.isEmpty(userInfo.name)) {
            startActivity(new Intent(this, PerfectUserInfoActivity.class));
            finish();
            return;
        }
        // The runnable gets this activity and runs on a later turn of the main looper, after
        // loginSuccess has returned.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 6));
    }
}
