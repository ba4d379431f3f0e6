/*
 * Edits a single profile field chosen by the "key" extra, with the "value" extra as the starting
 * text. handleClick trims the input into value and sends {key: value} through
 * ApiHolder.sharedHelper; onUpdateResult then acts on the reply code. The key and value fields
 * carry state between those two steps, so value must still hold the text that was sent when the
 * reply arrives.
 */
package com.chat.uikit.user;

import android.text.TextUtils;
import android.widget.EditText;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.R;

import app.callback2.ActionClickListener;
import app.image.DurationFormatter;
import app.upload.CallbackAdapter;
import app.user.ApiHolder;
import app.user.UserApi;

/**
 * Edits one field of the user's own profile: "key" names it (such as "name"), "value" is the old
 * value; a saved value is stored locally and the screen closes with RESULT_OK.
 */
public class UpdateUserInfoActivity extends WKBaseActivity<PageBinding> {
    public String key;
    public String value;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_update_user_info_layout);
    }

    @Override
    public void initView() {
        key = getIntent().getStringExtra("key");
        // A missing or empty key falls back to "name", which is also the only key onUpdateResult
        // writes into the saved user info.
        if (TextUtils.isEmpty(key)) {
            key = "name";
        }
        ((EditText) wkVBinding.find(R.id.nameEt)).setText(getIntent().getStringExtra("value"));
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.saveBtn).setOnClickListener(new ActionClickListener(this, 2));
    }

    public static void handleClick(UpdateUserInfoActivity activity) {
        // Stored in the field before the request so that onUpdateResult can save exactly what was
        // sent.
        activity.value = ((EditText) activity.wkVBinding.find(R.id.nameEt)).getText().toString().trim();
        if (TextUtils.isEmpty(activity.value)) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put(activity.key, activity.value);
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).updateCurrentUser(params),
                new DurationFormatter(new CallbackAdapter(activity, 0), 9));
    }

    /** 200 stores the new name locally and closes with RESULT_OK; any other code shows msg. */
    public static void onUpdateResult(UpdateUserInfoActivity activity, int code, String msg) {
        if (code != 200) {
            activity.showToast(msg);
            return;
        }
        // Other keys are only sent to the server; the locally saved user info is left as it was.
        if ("name".equals(activity.key)) {
            UserInfoEntity info = MediaUrlHelper.getUserInfo();
            info.name = activity.value;
            MediaUrlHelper.saveUserInfo(info);
        }
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
