/*
 * Sends the trimmed text of remarkEt as "remark" to GroupApi.updateSetting for the group; the
 * reply is handled by a CallbackDispatcher of kind 9 wrapped around a MultiListener.
 */
package com.chat.uikit.group;

import android.widget.EditText;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.google.android.material.internal.CallbackDispatcher;

import app.callback.MultiListener;
import app.group.GroupApi;
import app.user.ApiHolder;

/**
 * Sets the user's own remark for a group ("groupId" extra); MultiListener kind 20 closes on
 * success.
 */
public class WKSetGroupRemarkActivity extends WKBaseActivity<PageBinding> {
    public static int initMarker;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_update_group_remark_layout);
    }

    @Override
    public void initListener() {
        // Read once when the listeners are set, then captured by the click lambda.
        String groupId = getIntent().getStringExtra("groupId");
        wkVBinding.find(R.id.saveBtn).setOnClickListener(v -> {
            JSONObject params = new JSONObject();
            // There is no emptiness check, so a blank field sends an empty remark.
            params.put("remark", ((EditText) wkVBinding.find(R.id.remarkEt)).getText().toString().trim());
            ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class).updateSetting(groupId, params),
                    new CallbackDispatcher(new MultiListener(this, 20), 9));
        });
    }
}
