package chatitem;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKReply;

import app.util.MixedHandler;
import msgitem.ChatMsgItem;

/**
 * A chat row of one message type: the message's text (or what stands for its media), its send
 * state, and the quoted message it replies to, which opens the quote when tapped.
 */
public class ReplyItemProvider extends BaseItemProvider<ChatMsgItem> {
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
        holder.setText(R.id.contentTv, content == null ? "" : content.getDisplayContent());
        holder.setGone(R.id.statusIV, msg.status != WKMsg.SEND_FAIL);
        TextView replyView = holder.getView(R.id.replyTv);
        WKReply reply = content == null ? null : content.reply;
        if (reply == null) {
            replyView.setVisibility(View.GONE);
            return;
        }
        replyView.setVisibility(View.VISIBLE);
        replyView.setText(reply.payload == null ? "" : reply.payload.getDisplayContent());
        replyView.setOnClickListener(new MixedHandler(14, this, item)::onClick);
    }
}
