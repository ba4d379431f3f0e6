/*
 * A screen whose one button sends the quitPc request through LoginModel. The reply goes to a
 * MultiListener wrapped in a CallbackDispatcher, both given this activity.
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
 * Shows that the account is logged in on a PC; its button logs the PC out and closes the screen.
 */
public class PCLoginViewActivity extends WKBaseActivity<PageBinding> {
    public static int initMarker;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.pc_login_view_layout);
    }

    @Override
    public void initListener() {
        // The service is created on each tap, so every click builds and sends a new quitPc call.
        wkVBinding.find(R.id.loginOutTv).setOnClickListener(v -> LoginModel.instance.request(
                WKBaseModel.createService(LoginService.class).quitPc(), new CallbackDispatcher(new MultiListener(this, 25), 9)));
    }
}
