/*
 * Lets the signed-in user change their password using three text fields. The confirm button gets
 * an ActionClickListener built with this activity and 1. The forgot-password text hands the action
 * name show_reset_login_pwd to MessageSender. handleClick reads the fields, stops on empty or
 * mismatched input, and posts the old and new password as JSON through ApiHolder.sharedHelper,
 * with the reply going to a CallbackHub made from this activity and 24.
 */
package com.chat.uikit.user;

import android.text.TextUtils;
import android.widget.EditText;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import app.callback2.ActionClickListener;
import app.envelope.CallbackHub;
import app.group.ResultCallbackWrapper;
import app.user.ApiHolder;
import app.user.UserApi;
import messaging.MessageSender;

/**
 * Changes the login password: the current one and the new one twice; success signs the user out.
 * A forgotten one is reset by SMS code from the link.
 */
public class UpdateLoginPwdActivity extends WKBaseActivity<PageBinding> {
    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_update_login_pwd);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.sureBtn).setOnClickListener(new ActionClickListener(this, 1));
        wkVBinding.find(R.id.forgetPwdTv).setOnClickListener(v -> MessageSender.instance.invoke(this, "show_reset_login_pwd"));
    }

    private String text(int id) {
        // Input is trimmed, so a field holding only spaces counts as empty, and leading or
        // trailing spaces never reach the server.
        return ((EditText) wkVBinding.find(id)).getText().toString().trim();
    }

    /** Checks the inputs and sends the change. */
    public static void handleClick(UpdateLoginPwdActivity activity) {
        String oldPwd = activity.text(R.id.originPwdEt);
        String newPwd = activity.text(R.id.pwdEt);
        // Empty fields return silently, with no toast.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            return;
        }
        if (!newPwd.equals(activity.text(R.id.againPwdEt))) {
            activity.showToast(activity.getString(R.string.hint_again_pwd));
            return;
        }
        JSONObject body = new JSONObject();
        body.put("password", oldPwd);
        body.put("new_password", newPwd);
        CallbackHub result = new CallbackHub(activity, 24);
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).updatePassword(body), new ResultCallbackWrapper(result::onResult, 0));
    }
}
