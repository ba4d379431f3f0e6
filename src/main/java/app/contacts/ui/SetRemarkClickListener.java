package app.contacts.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.R;
import com.chat.uikit.contacts.FriendUIEntity;
import com.lorvevan.wukongim.WKIM;

import app.user.ApiHolder;
import app.user.UserApi;
import callback.SyncCallback;

/**
 * Asks for a new remark for the friend of a contacts row, saves it on the server and then in the
 * local channel, and redraws the list.
 */
public final class SetRemarkClickListener implements PopupMenuItem.IClick {
    public final FriendListAdapter adapter;
    public final FriendUIEntity friend;

    public SetRemarkClickListener(FriendListAdapter adapter, FriendUIEntity friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick() {
        Context context = adapter.getContext();
        EditText input = new EditText(context);
        input.setText(friend.channel.channelRemark);
        new AlertDialog.Builder(context)
                .setTitle(R.string.set_remark)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> save(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void save(String remark) {
        JSONObject body = new JSONObject();
        body.put("uid", friend.channel.channelID);
        body.put("remark", remark);
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).updateFriendRemark(body), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                if (((CommonResponse) result).status == 200) {
                    friend.channel.channelRemark = remark;
                    WKIM.getInstance().getChannelManager().updateRemark(friend.channel.channelID, friend.channel.channelType, remark);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
