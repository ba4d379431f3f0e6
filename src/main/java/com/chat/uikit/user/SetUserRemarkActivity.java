/*
 * Edits the remark for one friend. initView reads the uid and pre-fills the box from the stored
 * channel's remark. The save button gets an ActionClickListener built with this activity.
 * handleClick sends the uid and the trimmed remark to updateFriendRemark, and the response goes to
 * a MultiCallback holding the remark, wrapped by DurationFormatter.
 */
package com.chat.uikit.user;

import android.widget.EditText;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import app.callback.MultiCallback;
import app.callback2.ActionClickListener;
import app.image.DurationFormatter;
import app.user.ApiHolder;
import app.user.UserApi;

/**
 * Sets the remark shown for a friend ("uid" extra); on success the remark is stored and the
 * screen closes with RESULT_OK.
 */
public class SetUserRemarkActivity extends WKBaseActivity<PageBinding> {
    public String uid;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_update_user_remark_layout);
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        // The channel is looked up with type 1; if none is stored, the box starts empty.
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(uid, (byte) 1);
        if (channel != null) {
            ((EditText) wkVBinding.find(R.id.remarkEt)).setText(channel.channelRemark);
        }
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.saveBtn).setOnClickListener(new ActionClickListener(this, 0));
    }

    public static void handleClick(SetUserRemarkActivity activity) {
        // The remark is trimmed, and an empty remark is still sent, so clearing the box sends an
        // empty remark.
        String remark = ((EditText) activity.wkVBinding.find(R.id.remarkEt)).getText().toString().trim();
        JSONObject params = new JSONObject();
        // uid comes from the intent in initView, which must have run before any save click.
        params.put("uid", activity.uid);
        params.put("remark", remark);
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).updateFriendRemark(params),
                new DurationFormatter(new MultiCallback(0, activity, remark), 10));
    }
}
