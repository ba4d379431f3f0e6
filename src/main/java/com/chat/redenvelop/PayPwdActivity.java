/*
 * Screen for setting or changing the payment password, where the user enters the login password, a
 * new payment password and its confirmation. Each of the three fields has its own show/hide
 * checkbox, and one PasswordWatcher instance is shared by all three. updateSubmitButton enables
 * the confirm button only when all three fields are filled. submitPayPwd checks that the two
 * payment entries match before posting all three values to updatePayPwd. The boolean 'modify'
 * intent extra changes only the heading text.
 */
package com.chat.redenvelop;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.e;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.views.PasswordWatcher;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavCallback;

import bindings.PayPwdBinding;

import api.ApiModels;
import api.RedEnvelopService;

import net.ResponseHandler;

import app.captcha.ToastHelper;

import envelope.CheckChangeListener;

import ui.listener.SwitchClickListener;

import finder.ViewFinder;

public class PayPwdActivity extends WKBaseActivity<PayPwdBinding> {

    /**
     * One watcher instance is registered on all three password fields in initListener, so a change
     * in any of them goes through the same object.
     */
    public final PasswordWatcher passwordWatcher = new PasswordWatcher(this, 9);

    @Override
    public final PayPwdBinding getViewBinding() {
        // Inflates with no parent. The root is cast to LinearLayout when the binding is built, so
        // the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.act_pay_pwd, null, false);
        // id is reassigned before every lookup, so when a lookup returns null the exception below
        // names exactly that view. For example, a missing payPwdCb reports the resource name of
        // payPwdCb.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewFinder.findView(id, view);
        if (checkBox != null) {
            id = R.id.confirmBtn;
            MaterialButton confirmBtn = (MaterialButton) ViewFinder.findView(id, view);
            if (confirmBtn != null) {
                id = R.id.payConfirmCb;
                CheckBox payConfirmCb = (CheckBox) ViewFinder.findView(id, view);
                if (payConfirmCb != null) {
                    id = R.id.payConfirmPwdEt;
                    AppCompatEditText payConfirmPwdEt = (AppCompatEditText) ViewFinder.findView(id, view);
                    if (payConfirmPwdEt != null) {
                        id = R.id.payPwdCb;
                        CheckBox payPwdCb = (CheckBox) ViewFinder.findView(id, view);
                        if (payPwdCb != null) {
                            id = R.id.payPwdEt;
                            AppCompatEditText payPwdEt = (AppCompatEditText) ViewFinder.findView(id, view);
                            if (payPwdEt != null) {
                                id = R.id.pwdEt;
                                AppCompatEditText pwdEt = (AppCompatEditText) ViewFinder.findView(id, view);
                                if (pwdEt != null) {
                                    id = R.id.topTv;
                                    TextView topTv = (TextView) ViewFinder.findView(id, view);
                                    if (topTv != null) {
                                        return new PayPwdBinding((LinearLayout) view, checkBox, confirmBtn,
                                                payConfirmCb, payConfirmPwdEt, payPwdCb, payPwdEt, pwdEt, topTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id still holds the id of that first
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each checkbox gets its own listener, built with this activity and a different integer
        // (0, 1, 2). The three static toggle methods below take the same activity as an explicit
        // argument.
        wkVBinding.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        wkVBinding.payPwdCb.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        wkVBinding.payConfirmCb.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
        wkVBinding.pwdEt.addTextChangedListener(passwordWatcher);
        wkVBinding.payPwdEt.addTextChangedListener(passwordWatcher);
        wkVBinding.payConfirmPwdEt.addTextChangedListener(passwordWatcher);
        wkVBinding.confirmBtn.setOnClickListener(new SwitchClickListener(this, 18));
    }

    @Override
    public final void initView() {
        // A missing extra defaults to false, so launching without 'modify' shows the set-password
        // heading. Only an explicit true shows the modify heading.
        if (!getIntent().getBooleanExtra("modify", false)) {
            wkVBinding.topTv.setText(R.string.set_pay_pwd);
        } else {
            wkVBinding.topTv.setText(R.string.modify_pay_pwd);
        }
    }

    @Override
    public final void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        titleTv.setText(getString(R.string.pay_pwd));
    }

    /**
     * Shows the login password as plain text when isVisible is true and masks it otherwise.
     */
    public static void toggleLoginPwdVisibility(PayPwdActivity payPwdActivity, boolean isVisible) {
        if (isVisible) {
            payPwdActivity.wkVBinding.pwdEt.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
        } else {
            payPwdActivity.wkVBinding.pwdEt.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation change, so further
        // typing appends.
        payPwdActivity.wkVBinding.pwdEt.setSelection(payPwdActivity.wkVBinding.pwdEt.getText().length());
    }

    /**
     * Same show/mask logic as the login field, applied to the new payment password field.
     */
    public static void togglePayPwdVisibility(PayPwdActivity payPwdActivity, boolean isVisible) {
        if (isVisible) {
            payPwdActivity.wkVBinding.payPwdEt.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
        } else {
            payPwdActivity.wkVBinding.payPwdEt.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
        }
        payPwdActivity.wkVBinding.payPwdEt.setSelection(payPwdActivity.wkVBinding.payPwdEt.getText().length());
    }

    /**
     * Same show/mask logic, applied to the confirmation field.
     */
    public static void toggleConfirmPwdVisibility(PayPwdActivity payPwdActivity,
            boolean isVisible) {
        if (isVisible) {
            payPwdActivity.wkVBinding.payConfirmPwdEt.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
        } else {
            payPwdActivity.wkVBinding.payConfirmPwdEt.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        }
        payPwdActivity.wkVBinding.payConfirmPwdEt.setSelection(
                payPwdActivity.wkVBinding.payConfirmPwdEt.getText().length());
    }

    /**
     * The enable rule is that all three fields are non-empty, and content is not compared here.
     * For example, login 'abc', payment '' and confirm '12' leave the button disabled at half
     * opacity. Filling the payment field then makes it enabled and fully opaque.
     */
    public static void updateSubmitButton(PayPwdActivity payPwdActivity) {
        String pwd = e.l(payPwdActivity.wkVBinding.pwdEt);
        String payPwd = e.l(payPwdActivity.wkVBinding.payPwdEt);
        String confirmPwd = e.l(payPwdActivity.wkVBinding.payConfirmPwdEt);
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(payPwd) || TextUtils.isEmpty(
                confirmPwd)) {
            payPwdActivity.wkVBinding.confirmBtn.setAlpha(0.5f);
            payPwdActivity.wkVBinding.confirmBtn.setEnabled(false);
        } else {
            payPwdActivity.wkVBinding.confirmBtn.setAlpha(1f);
            payPwdActivity.wkVBinding.confirmBtn.setEnabled(true);
        }
    }

    public static void submitPayPwd(PayPwdActivity payPwdActivity) {
        String pwd = e.l(payPwdActivity.wkVBinding.pwdEt); //登陆密码
        String payPwd = e.l(payPwdActivity.wkVBinding.payPwdEt); //支付密码
        String confirmPwd = e.l(payPwdActivity.wkVBinding.payConfirmPwdEt); // 支付确认密码
        // Falls back to a fresh View when nothing has focus, so getWindowToken below always has an
        // object to call on.
        View view = payPwdActivity.getCurrentFocus();
        if (view == null) {
            view = new View(payPwdActivity);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) payPwdActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, hence the guard. The keyboard is hidden before the
        // match check, so it is also hidden when the method returns early with the toast.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The match check runs only when a payment password was entered. '1234' against '1243'
        // shows the mismatch toast and returns without a request. An empty payment password skips
        // the check and is sent as is.
        if (!TextUtils.isEmpty(payPwd)) {
            if (!payPwd.equals(confirmPwd)) {
                ToastHelper.instance.show(2, payPwdActivity.getString(R.string.pay_pwd_diff));
                return;
            }
        }
        ApiModels model = ApiModels.instance;
        NavCallback callback = new NavCallback(payPwdActivity, 23);
        JSONObject jsonObject = new JSONObject();
        // These are the request body keys, and all three raw strings are sent, including the
        // confirmation.
        jsonObject.put("login_password", pwd);
        jsonObject.put("pay_password", payPwd);
        jsonObject.put("pay_password_confirmation", confirmPwd);
        // The response is routed to a ResponseHandler that wraps the NavCallback built above for
        // this activity.
        model.request(ApiModels.createService(RedEnvelopService.class).updatePayPwd(jsonObject),
                new ResponseHandler(callback, 1));
    }
}
