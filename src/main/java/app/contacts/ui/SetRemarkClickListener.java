/*
 * Popup-menu action that starts SetUserRemarkActivity for one contacts row, passing the friend's
 * channel id as the "uid" extra; the adapter only supplies the context.
 */
package app.contacts.ui;

import android.content.Intent;

import com.chat.base.entity.PopupMenuItem;
import com.chat.uikit.contacts.FriendUIEntity;
import com.chat.uikit.user.SetUserRemarkActivity;

/**
 * Opens the remark screen for the friend of a contacts row; the list shows the stored remark when
 * it is back on top.
 */
public final class SetRemarkClickListener implements PopupMenuItem.IClick {
    public final FriendListAdapter adapter;
    public final FriendUIEntity friend;

    public SetRemarkClickListener(FriendListAdapter adapter, FriendUIEntity friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick() {
        // startActivity is used rather than startActivityForResult, so no result comes back to
        // this listener.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), SetUserRemarkActivity.class)
                .putExtra("uid", friend.channel.channelID));
    }
}
