/*
 * List adapter that binds each WKChannel to item_forward_layout and shows only its channel name.
 */
package forward;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.R;
import com.lorvevan.wukongim.entity.WKChannel;
import java.util.List;

/**
 * The chats a message may be forwarded to.
 */
public class ForwardAdapter extends com.chad.library.adapter.base.e {
    public ForwardAdapter(List<WKChannel> channels) {
        super(R.layout.item_forward_layout, channels);
    }

    @Override
    public void j(BaseViewHolder holder, Object item) {
        // Items must be WKChannel; anything else throws ClassCastException here.
        WKChannel channel = (WKChannel) item;
        holder.setText(R.id.nameTv, channel.channelName);
    }
}
