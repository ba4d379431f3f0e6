/*
 * Binds chat rows of the view type given at construction on the shared chat_item_text layout.
 * convert builds the text with mention spans, then sets up the long-press menu, the GIF view, the
 * voice bar, the failed-send icon and the quoted reply. Each of these is shown or hidden for every
 * message, because rows are recycled. Every action goes back to the ChatActivity that the
 * ChatAdapter holds.
 */
package chatitem;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.c_2;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.msg.ChatAdapter;
import com.chat.base.msg.model.WKGifContent;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKReply;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;

import app.captcha.ListUtils;
import app.chat.service.CallbackDelegate;
import app.util.MixedHandler;
import msgitem.ChatMsgItem;

/**
 * A chat row of one message type: the message's text (its edited text once edited, with mention
 * and link spans, or what stands for its media; a GIF shows its image; a voice message plays
 * when tapped, with its progress), its send state (a failed one is resent when tapped), and the quoted message it replies to, which opens the quote when tapped. A long press
 * shows the message's actions.
 */
public class ReplyItemProvider extends BaseItemProvider<ChatMsgItem> {
    /**
     * The item view type this provider is registered for; several instances can share one layout
     * under different types.
     */
    private final int type;

    public ReplyItemProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_text;
    }

    @Override
    public void convert(BaseViewHolder holder, ChatMsgItem item) {
        WKMsg msg = item.wkMsg;
        WKMessageContent content = msg.baseContentMsgModel;
        // The adapter must be a ChatAdapter whose chatContext is a ChatActivity, or these casts
        // throw.
        ChatActivity activity = (ChatActivity) ((ChatAdapter) getAdapter()).chatContext;
        // Null content gives empty text and no mention spans.
        SpannableStringBuilder text = new SpannableStringBuilder(content == null ? "" : ListUtils.getDisplayContent(msg));
        if (content != null) {
            ListUtils.applyMentionSpans(activity, activity.getChannel(), msg, text, new CallbackDelegate(activity, 0));
        }
        TextView contentView = holder.getView(R.id.contentTv);
        contentView.setText(text);
        // LinkMovementMethod lets taps reach the clickable spans in the text.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.itemView.setOnLongClickListener(v -> {
            activity.showMsgMenu(v, msg);
            return true;
        });
        ImageView gifView = holder.getView(R.id.gifIv);
        // Hidden for content that is not a GIF, so a recycled row does not keep showing an earlier
        // GIF.
        gifView.setVisibility(content instanceof WKGifContent ? View.VISIBLE : View.GONE);
        if (content instanceof WKGifContent) {
            WKGifContent gif = (WKGifContent) content;
            // Uses url when it is set and falls back to localPath when url is null or empty.
            // Either value goes through MediaUrlHelper.getShowUrl before it reaches c_2.n.
            c_2.n(activity, MediaUrlHelper.getShowUrl(TextUtils.isEmpty(gif.url) ? gif.localPath : gif.url), gifView);
        }
        ProgressBar voiceBar = holder.getView(R.id.voiceProgressBar);
        voiceBar.setVisibility(content instanceof WKVoiceContent ? View.VISIBLE : View.GONE);
        if (content instanceof WKVoiceContent) {
            // playVoice receives the item together with this row's progress bar.
            contentView.setOnClickListener(v -> activity.playVoice(item, voiceBar));
        }
        // The status icon shows only when status is SEND_FAIL; a tap on it calls resendMsg.
        holder.setGone(R.id.statusIV, msg.status != WKMsg.SEND_FAIL);
        holder.getView(R.id.statusIV).setOnClickListener(v -> activity.resendMsg(msg));
        TextView replyView = holder.getView(R.id.replyTv);
        WKReply reply = content == null ? null : content.reply;
        // With no quote, the reply view is hidden and binding ends here.
        if (reply == null) {
            replyView.setVisibility(View.GONE);
            return;
        }
        replyView.setVisibility(View.VISIBLE);
        // A quote whose payload is null shows empty text.
        replyView.setText(reply.payload == null ? "" : reply.payload.getDisplayContent());
        // A tap on the quote is handled by a MixedHandler built with kind 14, this provider and
        // the item.
        replyView.setOnClickListener(new MixedHandler(14, this, item)::onClick);
    }
}
