/*
 * Prefills the name field from the stored channel and, on save, sends the trimmed name to
 * GroupApi.updateGroup for that channel.
 */
package com.chat.uikit.group;

import android.text.TextUtils;
import android.widget.EditText;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import app.callback.MultiCallback;
import app.group.GroupApi;
import app.image.DurationFormatter;
import app.user.ApiHolder;

/**
 * Renames a group ("groupId" extra); MultiCallback kind 12 stores the new name and closes.
 */
public class UpdateGroupNameActivity extends WKBaseActivity<PageBinding> {
    public WKChannel channel;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_update_group_name_layout);
    }

    @Override
    public void initView() {
        // The channel is null when the group is not stored; the field is then left empty and
        // saving is refused.
        channel = WKIM.getInstance().getChannelManager().getChannel(getIntent().getStringExtra("groupId"), (byte) 2);
        ((EditText) wkVBinding.find(R.id.nameEt)).setText(channel == null ? "" : channel.channelName);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.saveBtn).setOnClickListener(v -> {
            String name = ((EditText) wkVBinding.find(R.id.nameEt)).getText().toString().trim();
            // A blank name or a missing channel makes save do nothing.
            if (TextUtils.isEmpty(name) || channel == null) {
                return;
            }
            JSONObject params = new JSONObject();
            params.put("name", name);
            // The request uses channel.channelID, so the name goes to the channel read at start;
            // the new name is also handed to the callback.
            ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class).updateGroup(channel.channelID, params),
                    new DurationFormatter(new MultiCallback(12, this, name), 10));
        });
    }

    public void hideTitleRightLoading() {
        loadingPopup.d();
    }
}
