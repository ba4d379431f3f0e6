/*
 * Gives the login screens shared answers to LoginView: errors become toasts, and a login that
 * needs confirming opens LoginAuthActivity with uid and phone as extras. Each subclass supplies
 * its own loginSuccess.
 */
package com.chat.login.ui;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.chat.base.base.WKBaseActivity;

import login.LoginView;

/**
 * Base of the screens that log in through LoginPresenter (login, register, third-party login): the
 * presenter's callbacks that they all answer alike.
 */
public abstract class LoginViewActivity<VB extends ViewBinding> extends WKBaseActivity<VB> implements LoginView {

    @Override
    public void hideLoading() {
        loadingPopup.d();
    }

    /** A login the server wants confirmed: the verification screen asks for the SMS code. */
    @Override
    public void showLoginVerify(String uid, String phone) {
        Intent intent = new Intent(this, LoginAuthActivity.class);
        // The keys "uid" and "phone" must match the ones LoginAuthActivity reads from its intent.
        intent.putExtra("uid", uid);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
