/*
 * Takes a lock-screen password entered twice and, when both entries match, posts it to the server.
 * The response goes to a TaskHolder holding the password and this activity, wrapped in a
 * ResultCallbackWrapper.
 */
package com.chat.uikit.user;

import android.text.TextUtils;
import android.widget.EditText;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import app.group.ResultCallbackWrapper;
import app.sync2.TaskHolder;
import app.user.ApiHolder;
import app.user.UserApi;

/**
 * Screen for setting the lock-screen password, entered twice; the request's result closes it or
 * shows the server's message.
 */
public class ScreenLockPwdActivity extends WKBaseActivity<PageBinding> {

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_screen_lock_pwd);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.sureBtn).setOnClickListener(v -> save());
    }

    private String text(int id) {
        return ((EditText) wkVBinding.find(id)).getText().toString().trim();
    }

    private void save() {
        String pwd = text(R.id.pwdEt);
        // An empty first field is ignored without a message.
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        // Both fields are trimmed before comparing, so "1234 " and "1234" match.
        if (!pwd.equals(text(R.id.pwdAgainEt))) {
            showToast(getString(R.string.screen_lock_pwd_inconsistent));
            return;
        }
        JSONObject body = new JSONObject();
        body.put("lock_screen_pwd", pwd);
        // The password is also handed to TaskHolder, so the result handling has the value that was
        // sent.
        TaskHolder result = new TaskHolder(0, pwd, this);
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).setLockScreenPassword(body), new ResultCallbackWrapper(result::onResult, 0));
    }
}
