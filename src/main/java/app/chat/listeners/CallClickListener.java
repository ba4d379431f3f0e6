/*
 * Gates an audio call in a one-to-one chat behind friendship and blacklist checks, and separately
 * clears a channel's messages after a dialog confirm. onResult stops on a false result or a
 * channel type other than 1, then either shows one message resource or starts the call. onClick
 * acts only for button index 1 and sends clearMessages from ChannelService with channel_id and
 * channel_type. Both paths read channelId and channelType from the held ChatActivity.
 */
package app.chat.listeners;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import app.sync.ChannelService;
import app.sync.WKModelHolder;
import common.ContactRelationHelper;
import common.DialogClickListener;
import common.OnResultListener;
import json.JsonParams;
import net.RequestCallback;

/**
 * 语音通话监听器 <p>
 * 处理发起语音通话前的好友关系与黑名单检查，以及对话框确认后的频道请求 <p>
 *
 */
public final class CallClickListener implements OnResultListener, DialogClickListener {

    public final ChatActivity activity;

    public CallClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    // === OnResultListener.onCancel() ===

    @Override
    public final void onCancel() {
    }

    // === OnResultListener.onResult(boolean) ===

    @Override
    public final void onResult(boolean result) {
        if (!result) {
            return;
        }

        ChatActivity activity = this.activity;
        // Only channel type 1 is checked; any other type returns without showing a message or
        // starting a call.
        if (activity.channelType != 1) {
            return;
        }

        // The non-friend message stays when either isNotFriend or isFriendRemoved is true;
        // otherwise being blacklisted by the peer wins over channel status 2.
        int message = R.string.non_friend_relationship;
        if (!ContactRelationHelper.getInstance().isNotFriend(activity.channelId) && !ContactRelationHelper.getInstance().isFriendRemoved(activity.channelId)) {
            if (ContactRelationHelper.getInstance().isBlacklistedBy(activity.channelId)) {
                message = R.string.call_be_blacklist;
            } else {
                if (activity.getChannel().status == 2) {
                    message = R.string.call_blacklist;
                } else {
                    // Returning here keeps the message from being shown once the call has started.
                    activity.startCall("audio");
                    return;
                }
            }

            activity.showMessage(message);
        } else {
            activity.showMessage(message);
        }
    }

    // === DialogClickListener.onClick(int) ===

    @Override
    public final void onClick(int which) {
        if (which != 1) {
            return;
        }
        ChatActivity activity = this.activity;
        WKBaseModel baseModel = WKModelHolder.instance;
        RequestCallback callback = new RequestCallback(24);
        JSONObject params = JsonParams.create("channel_id", activity.channelId);
        params.put("channel_type", Integer.valueOf(activity.channelType));
        baseModel.request(WKBaseModel.createService(ChannelService.class).clearMessages(params), callback);
    }
}
