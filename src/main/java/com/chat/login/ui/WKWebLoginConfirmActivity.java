/*
 * Reads the auth code from the intent, then lets the user grant the web login with it or simply
 * leave. The grant goes through LoginModel as a LoginService.grantLogin request, and its reply
 * reaches a CallbackDispatcher wrapping a MultiListener for this activity.
 */
package com.chat.login.ui;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.login.R;
import com.google.android.material.internal.CallbackDispatcher;

import app.callback.MultiListener;
import login.LoginModel;
import login.LoginService;

/**
 * Confirms a web login that was started by scanning its QR code (the auth_code extra).
 */
public class WKWebLoginConfirmActivity extends WKBaseActivity<PageBinding> {
    public static int initMarker;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_web_login_auth_layout);
    }

    @Override
    public void initListener() {
        // Read once, when the listeners are set. A missing extra leaves authCode null, and that
        // null is what grantLogin receives.
        String authCode = getIntent().getStringExtra("auth_code");
        wkVBinding.find(R.id.sureBtn).setOnClickListener(v -> LoginModel.instance.request(
                WKBaseModel.createService(LoginService.class).grantLogin(authCode), new CallbackDispatcher(new MultiListener(this, 0), 9)));
        wkVBinding.find(R.id.cancelTv).setOnClickListener(v -> finish());
    }
}
