/*
 * Checks whether a video call may start in a one-to-one chat and opens web pages from H5
 * confirmation results. onResult(boolean) checks in the same order as the audio call gate:
 * non-friend, then blacklisted by the peer, then channel status 2. Only when all three pass does
 * it call startCall with video. The two-argument onResult toasts the message, and the string
 * onResult opens WKWebViewActivity.
 */
package app.chat.listeners;

import android.content.Context;
import android.content.Intent;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.wukongim.interfaces.IH5ConfirmResult;
import common.ContactRelationHelper;
import common.OnResultListener;
import app.captcha.ToastHelper;

/**
 * 视频通话监听器 <p>
 * 处理发起视频通话前的好友关系与黑名单检查，以及 H5 确认结果 <p>
 *
 */
public final class VideoCallListener
        implements OnResultListener, IH5ConfirmResult {

    public final ChatActivity activity;

    public VideoCallListener(ChatActivity activity) {
        this.activity = activity;
    }

    // === OnResultListener.onCancel() ===

    @Override
    public final void onCancel() {
        // 空实现
    }

    @Override
    public final void onResult(boolean result) {
        if (result) {
            ChatActivity activity = this.activity;
            // A false result or a channel type other than 1 does nothing.
            if (activity.channelType == 1) {
                ChatActivity activity2 = this.activity;
                int titleRes;

                // Either isNotFriend or isFriendRemoved counts as no friendship, and this takes
                // priority over both blacklist checks.
                boolean isNonFriend =
                        ContactRelationHelper.getInstance().isNotFriend(activity2.channelId) ||
                                ContactRelationHelper.getInstance().isFriendRemoved(activity2.channelId);

                if (isNonFriend) {
                    titleRes = R.string.non_friend_relationship;
                    activity2.showMessage(titleRes);
                } else {
                    boolean isBlocked =
                            ContactRelationHelper.getInstance().isBlacklistedBy(activity2.channelId);

                    if (isBlocked) {
                        titleRes = R.string.call_be_blacklist;
                        activity2.showMessage(titleRes);
                    } else {
                        if (activity2.getChannel().status == 2) {
                            titleRes = R.string.call_blacklist;
                            activity2.showMessage(titleRes);
                        } else {
                            activity2.startCall("video");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResult(int code, String msg) {
        // Shows the message text whatever the code is.
        ToastHelper.instance.showToast(msg);
    }

    @Override
    public void onResult(String result) {
        ChatActivity activity = this.activity;
        Context ctx = activity;
        Intent intent = new Intent(ctx, WKWebViewActivity.class);
        // The result is appended to webBaseUrl with no separator, so any slash must come from one
        // of the two parts.
        intent.putExtra("url", MediaUrlHelper.webBaseUrl + result);
        activity.startActivity(intent);
    }


}
