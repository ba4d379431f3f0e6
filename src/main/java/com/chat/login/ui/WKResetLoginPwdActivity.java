/*
 * Two steps share the phone field. The code button sends zone and phone to sendForgetPwdCode, and
 * the confirm button sends zone, phone, code and new password to resetPassword. Each request's
 * reply goes to a NavCallback built with this activity, and this class implements the two reply
 * callbacks below. A successful reset closes the screen.
 */
package com.chat.login.ui;

import android.text.TextUtils;
import android.widget.EditText;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.login.R;
import com.google.android.material.navigation.NavCallback;

import login.LoginModel;
import login.LoginService;
import loginapi.CodeCallback;

/**
 * Resets the login password with a code sent by SMS to the account's phone.
 */
public class WKResetLoginPwdActivity extends WKBaseActivity<PageBinding> implements CodeCallback {
    /**
     * A fixed zone string sent with both requests; the screen offers no other choice.
     */
    private static final String ZONE = "0086";

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_reset_login_pwd_layout);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.getVerCodeBtn).setOnClickListener(v -> {
            String phone = text(R.id.nameEt);
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.phone_not_null));
                return;
            }
            JSONObject params = new JSONObject();
            params.put("zone", ZONE);
            params.put("phone", phone);
            LoginModel.instance.request(WKBaseModel.createService(LoginService.class).sendForgetPwdCode(params), new NavCallback(this, 8));
        });
        wkVBinding.find(R.id.sureBtn).setOnClickListener(v -> {
            // Either field being empty shows the same password toast.
            if (TextUtils.isEmpty(text(R.id.verfiEt)) || TextUtils.isEmpty(text(R.id.pwdEt))) {
                showToast(getString(R.string.pwd_not_null));
                return;
            }
            JSONObject params = new JSONObject();
            params.put("zone", ZONE);
            // The phone is read from the field again at this tap.
            params.put("phone", text(R.id.nameEt));
            params.put("code", text(R.id.verfiEt));
            params.put("pwd", text(R.id.pwdEt));
            LoginModel.instance.request(WKBaseModel.createService(LoginService.class).resetPassword(params), new NavCallback(this, 9));
        });
    }

    private String text(int id) {
        // find is given a field id; a null Editable counts as empty text.
        EditText editText = wkVBinding.find(id);
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    @Override
    public void onCodeResult(int code, int exist, String msg) {
        // The code goes only to a phone that has an account.
        if (code == 200 && exist == 1) {
            showToast(getString(R.string.code_send_success));
        } else {
            // A 200 whose exist is not 1 means the phone has no account; any other code shows the
            // server's message.
            showToast(code == 200 ? getString(R.string.phone_not_register) : msg);
        }
    }

    @Override
    public void onResult(int code, String msg) {
        // Only 200 closes the screen; otherwise the server's message shows and the fields stay
        // filled.
        if (code == 200) {
            showToast(getString(R.string.common_oper_success));
            finish();
        } else {
            showToast(msg);
        }
    }
}
