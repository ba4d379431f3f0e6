/*
 * Receives the result of a request for a red envelope's detail. It then shows either the open
 * dialog or the detail screen. It looks at three things: whether the message was sent by the
 * current user, whether the packet's channel_type is 1, and whether the status is "ONGOING" (case
 * ignored). It also asks ProxyDecoder.isClaimed. Each path to the detail screen first calls
 * ProxyDecoder.showDetail on the bubble views, then starts RedEnvelopeDetailActivity with the
 * detail. Each path to the dialog passes a ClaimCallback carrying the same views and a case code
 * of 0, 1 or 2.
 */
package app.chatmsg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.lorvevan.wukongim.entity.WKMsg;

import app.captcha.ToastHelper;
import callback.SyncCallback;
import msgitem.ChatMsgItem;
import msgitem.MsgItemUtils;
import redenvelope.RedEnvelopeDialogs;

public final class RedEnvelopeOpenCallback implements SyncCallback {
    /**
     * Gives the context for dialogs and activities, and holds the requesting flag that onFail
     * clears.
     */
    public final ProxyDecoder provider;
    public final ImageView userAvatar;
    public final ChatMsgItem messageInfo;
    public final RedEnvelopContent velmeTixContent;
    public final ImageView rpIcon;
    public final TextView viewAmount;

    public RedEnvelopeOpenCallback(ProxyDecoder provider, ImageView userAvatar, ChatMsgItem messageInfo,
            RedEnvelopContent velmeTixContent, ImageView rpIcon, TextView viewAmount) {
        this.provider = provider;
        this.userAvatar = userAvatar;
        this.messageInfo = messageInfo;
        this.velmeTixContent = velmeTixContent;
        this.rpIcon = rpIcon;
        this.viewAmount = viewAmount;
    }

    @Override // callback.SyncCallback
    public final void onFail(int code, String message) {
        // The flag is cleared only on failure; onSuccess does not change it.
        this.provider.requesting = false;
        ToastHelper.instance.show(2, message);
    }

    @Override // callback.SyncCallback
    public final void onSuccess(Object o) {
        EnvelopeDetail detail = (EnvelopeDetail) o;
        // Runs before any branch, so the delayed runnable with code 26 is posted 1000 ms later
        // whatever the outcome.
        this.userAvatar.postDelayed(new com.lorvevan.wukongim.message.timer.DispatchRunnable(this, 26), 1000L);
        WKMsg msg = this.messageInfo.wkMsg;
        if (MsgItemUtils.getFromType(msg) == WKChatIteMsgFromType.SEND) {
            RedEnvelopContent.Packet packet = this.velmeTixContent.packet;
            // For the sender, channel_type 1 skips every other check and goes straight to the
            // detail screen below.
            if (packet.channel_type != 1) {
                // An envelope no longer ongoing always opens the detail screen for the sender.
                if (!"ONGOING".equalsIgnoreCase(packet.status)) {
                    ProxyDecoder.showDetail(this.provider, this.messageInfo, detail, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount);
                    Context context = this.provider.getContext();
                    Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", detail);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because the
                    // provider's context may not be an Activity.
                    intent.addFlags(268435456);
                    this.provider.getContext().startActivity(intent);
                    return;
                }
                // The sender's ongoing case is the only one that passes the fetched detail to
                // isClaimed; the receiver paths pass null.
                boolean claimed = ProxyDecoder.isClaimed(this.velmeTixContent, detail);
                Log.d("RedEnvelopeProvider", "onSuccess: 群聊进行中的红包， 自己是已否领取：" + claimed);
                if (!claimed) {
                    Context context = this.provider.getContext();
                    // Case code 0 marks the sender's ongoing, unclaimed packet.
                    RedEnvelopeDialogs.showOpenDialog(context, this.messageInfo.wkMsg.clientMsgNO, this.velmeTixContent, detail, new ClaimCallback(this, this.messageInfo, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount, 0));
                    return;
                }
                ProxyDecoder.showDetail(this.provider, this.messageInfo, detail, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount);
                Context context = this.provider.getContext();
                Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                intent.addFlags(268435456);
                this.provider.getContext().startActivity(intent);
                return;
            }
            ProxyDecoder.showDetail(this.provider, this.messageInfo, detail, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount);
            Context context = this.provider.getContext();
            Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
            intent.putExtra("detail", detail);
            intent.addFlags(268435456);
            this.provider.getContext().startActivity(intent);
            return;
        }
        RedEnvelopContent.Packet packet = this.velmeTixContent.packet;
        // For the receiver, channel_type 1 ignores the status and only asks whether the packet was
        // claimed.
        if (packet.channel_type == 1) {
            if (ProxyDecoder.isClaimed(this.velmeTixContent, null)) {
                ProxyDecoder.showDetail(this.provider, this.messageInfo, detail, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount);
                Context context = this.provider.getContext();
                Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                intent.addFlags(268435456);
                this.provider.getContext().startActivity(intent);
                return;
            }
            Context context = this.provider.getContext();
            // Case code 1 is the receiver's unclaimed packet with channel_type 1.
            RedEnvelopeDialogs.showOpenDialog(context, this.messageInfo.wkMsg.clientMsgNO, this.velmeTixContent, detail, new ClaimCallback(this, this.messageInfo, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount, 1));
            return;
        }
        // In the receiver's other channel types, a status other than ONGOING goes to the detail
        // screen before the claim check is made.
        if (!"ONGOING".equalsIgnoreCase(packet.status)) {
            ProxyDecoder.showDetail(this.provider, this.messageInfo, detail, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount);
            Context context = this.provider.getContext();
            Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
            intent.putExtra("detail", detail);
            intent.addFlags(268435456);
            this.provider.getContext().startActivity(intent);
            return;
        }
        if (ProxyDecoder.isClaimed(this.velmeTixContent, null)) {
            ProxyDecoder.showDetail(this.provider, this.messageInfo, detail, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount);
            Context context = this.provider.getContext();
            Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
            intent.putExtra("detail", detail);
            intent.addFlags(268435456);
            this.provider.getContext().startActivity(intent);
            return;
        }
        Context context = this.provider.getContext();
        // Case code 2 is the receiver's ongoing, unclaimed packet in a channel type other than 1.
        RedEnvelopeDialogs.showOpenDialog(context, this.messageInfo.wkMsg.clientMsgNO, this.velmeTixContent, detail, new ClaimCallback(this, this.messageInfo, this.velmeTixContent, this.rpIcon, this.userAvatar, this.viewAmount, 2));
    }
}
