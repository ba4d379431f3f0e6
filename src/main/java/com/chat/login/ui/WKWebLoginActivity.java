/*
 * Inflates the web-login layout and passes taps on its copy icon to a SwitchClickListener built
 * with this activity and the code 14; the screen keeps no state of its own.
 */
package com.chat.login.ui;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.R;

import c6.PageBinding;
import ui.listener.SwitchClickListener;

/**
 * Web login: shows the web address to open in a browser, with a button that copies it.
 */
public class WKWebLoginActivity extends WKBaseActivity<PageBinding> {

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_web_login_layout);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.copyIv).setOnClickListener(new SwitchClickListener(this, 14));
    }
}
