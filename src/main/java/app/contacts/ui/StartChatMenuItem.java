/*
 * Popup menu click action that opens a chat with the friend captured at construction.
 */
package app.contacts.ui;

import com.chat.base.entity.PopupMenuItem;
import com.chat.uikit.contacts.FriendUIEntity;
import com.lorvevan.wukongim.entity.WKChannel;

public final class StartChatMenuItem implements PopupMenuItem.IClick {
    public final FriendListAdapter adapter;
    public final FriendUIEntity friend;

    public StartChatMenuItem(FriendListAdapter adapter, FriendUIEntity friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public final void onClick() {
        // The channel is read from the entity at click time, so a channel replaced on that entity
        // after construction is the one used.
        WKChannel channel = this.friend.channel;
        // Opens the friend's channel by ID and type from the adapter's context.
        chat.ChatLauncher.INSTANCE.startChat(new chatlaunch.ChatOptions(adapter.getContext(), channel.channelID, channel.channelType, 0L, false));
    }
}
