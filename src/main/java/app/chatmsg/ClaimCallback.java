/*
 * Handles the answer to a claim request: on success it redraws the row from the returned detail
 * and opens the detail screen, and on failure it shows the server message. It holds the views of
 * the tapped row, so the redraw reaches that row's icon and text.
 */
package app.chatmsg;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;

import app.captcha.ToastHelper;
import callback.SyncCallback;
import msgitem.ChatMsgItem;

/**
 * Result of claiming an envelope from the open dialog: marks the row claimed and shows the
 * envelope's detail. variant records which branch of the open callback offered the claim.
 */
public final class ClaimCallback implements SyncCallback {
    public final RedEnvelopeOpenCallback openCallback;
    public final ChatMsgItem item;
    public final RedEnvelopContent content;
    public final ImageView rpIcon;
    public final ImageView userAvatar;
    public final TextView viewAmount;
    public final int variant;

    public ClaimCallback(RedEnvelopeOpenCallback openCallback, ChatMsgItem item, RedEnvelopContent content,
            ImageView rpIcon, ImageView userAvatar, TextView viewAmount, int variant) {
        this.openCallback = openCallback;
        this.item = item;
        this.content = content;
        this.rpIcon = rpIcon;
        this.userAvatar = userAvatar;
        this.viewAmount = viewAmount;
        this.variant = variant;
    }

    @Override
    public void onSuccess(Object result) {
        EnvelopeDetail detail = (EnvelopeDetail) result;
        // The redraw first copies the detail's claimed flag and status into the message content,
        // so later rebinds show the same state.
        ProxyDecoder.showDetail(openCallback.provider, item, detail, content, rpIcon, userAvatar, viewAmount);
        Context context = openCallback.provider.getContext();
        Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
        intent.putExtra("detail", detail);
        // FLAG_ACTIVITY_NEW_TASK lets the screen start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onFail(int code, String msg) {
        // Uses type 2; a null or empty message shows nothing, because ToastHelper drops empty
        // text.
        ToastHelper.instance.show(2, msg);
    }
}
