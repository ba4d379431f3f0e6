/*
 * Adapter that binds chosen contacts to item_choose_user_selected rows, showing only each
 * channel's name. It starts with an empty list, and rows appear as entities are added to its data.
 */
package app.contacts.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;
import com.chat.uikit.contacts.FriendUIEntity;

import java.util.ArrayList;

/**
 * The strip of contacts chosen so far above the contact list; backspace in the empty search box
 * takes the last one off again.
 */
public final class ProxyDecoder extends BaseQuickAdapter<FriendUIEntity, BaseViewHolder> {
    /** When the search box last handled a key, to ignore repeats. */
    public long lastKeyTime;
    public OnRemoveListener removeListener;

    public ProxyDecoder() {
        // The empty ArrayList becomes the adapter's own backing list, so nothing is shown as
        // chosen until entries are added.
        super(R.layout.item_choose_user_selected, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendUIEntity entity) {
        // The row shows channelName even when the friend has a remark.
        holder.setText(R.id.nameTv, entity.channel.channelName);
    }

    /** Told which contact was taken off the chosen ones. */
    public interface OnRemoveListener {
        void onRemove(String uid);
    }
}
