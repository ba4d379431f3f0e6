/*
 * A TextWatcher that asks the payment-password screen to re-check its submit button after each
 * edit of the field it watches; the other two callbacks do nothing.
 */
package com.chat.base.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.chat.redenvelop.PayPwdActivity;

/**
 * Watches password fields; kind 9 re-checks the payment-password screen's confirm button after
 * every edit.
 */
public final class PasswordWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public PasswordWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // target must be a PayPwdActivity, or this cast throws ClassCastException on the first
        // edit.
        PayPwdActivity.updateSubmitButton((PayPwdActivity) target);
    }
}
