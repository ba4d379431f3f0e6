/*
 * Binds red-envelope chat rows and handles taps on them. convert draws a row from the message
 * content alone; a tap on the content layout fetches the envelope's detail and hands the row's
 * views to RedEnvelopeOpenCallback, and showDetail redraws the row once a detail arrives. The
 * requesting flag is shared by every row this provider serves.
 */
package app.chatmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.redenvelop.R;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;

import api.ApiModels;
import api.RedEnvelopService;
import msgitem.ChatMsgItem;
import provider.ChatItemProvider;

/**
 * Chat row of a red-envelope message (type 19): shows the greeting and state, and a tap fetches
 * the envelope to open it or show its detail.
 */
public class ProxyDecoder extends ChatItemProvider {
    /** Set while an envelope is being fetched, so a second tap does nothing. */
    public boolean requesting;

    public ProxyDecoder() {
        // Registers the content layout for child clicks, which then reach onChildClick.
        addChildClickViewIds(R.id.contentLayout);
    }

    @Override
    public int getItemViewType() {
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_red_envelope;
    }

    @Override
    public void convert(BaseViewHolder holder, ChatMsgItem item) {
        RedEnvelopContent content = (RedEnvelopContent) item.wkMsg.baseContentMsgModel;
        // Passing no detail draws the row from the values stored in the message content.
        showDetail(this, item, null, content, holder.getView(R.id.rpIcon),
                holder.getView(R.id.userAvatar), holder.getView(R.id.viewAmount));
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, ChatMsgItem item, int position) {
        // Nothing in this class clears the flag, so later taps stay ignored until other code
        // resets it.
        if (requesting) {
            return;
        }
        requesting = true;
        RedEnvelopContent content = (RedEnvelopContent) item.wkMsg.baseContentMsgModel;
        ApiModels.instance.request(
                ApiModels.createService(RedEnvelopService.class).getEnvelopeDetail(content.packet.packet_no),
                new RedEnvelopeOpenCallback(this, holder.getView(R.id.userAvatar), item, content,
                        holder.getView(R.id.rpIcon), holder.getView(R.id.viewAmount)));
    }

    /** Whether this user has claimed the envelope, by the fetched detail when there is one. */
    public static boolean isClaimed(RedEnvelopContent content, EnvelopeDetail detail) {
        return detail != null ? detail.claimed : content.packet.claimed;
    }

    /**
     * Draws the row: the greeting, and a faded envelope once it is claimed or no longer ongoing.
     */
    public static void showDetail(ProxyDecoder provider, ChatMsgItem item, EnvelopeDetail detail,
            RedEnvelopContent content, ImageView rpIcon, ImageView userAvatar, TextView viewAmount) {
        if (detail != null) {
            // Copies the fetched state into the message content, so the next convert draws it too.
            content.packet.claimed = detail.claimed;
            content.packet.status = detail.status;
        }
        viewAmount.setText(content.packet.remark);
        // The icon is faded when the envelope is claimed or has any status other than ONGOING,
        // ignoring case; e.g. claimed false with status "expired" or null gives alpha 0.5.
        boolean open = isClaimed(content, null) || !"ONGOING".equalsIgnoreCase(content.packet.status);
        rpIcon.setAlpha(open ? 0.5f : 1f);
    }
}
