/*
 * Serves ContactsActivity as both a one-argument callback and an item-child click listener. The
 * mode picks whether invoke refreshes the friend list, refreshes the menu items, or applies a new
 * UserLimit to the online-status display. Child clicks are handed to ClickGuard as action 7 for
 * the clicked position, and invoke returns null in every mode.
 */
package app.contacts.ui;

import android.view.View;

import app.ui.listeners.AdapterItemAction;

import messaging.ReadReceiptListener;
import clicks.ClickGuard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.chat.base.entity.UserLimit;
import com.chat.uikit.contacts.ContactsActivity;

import java.util.Objects;

public final class ContactsActivityCallback implements OnItemChildClickListener, ReadReceiptListener {
    public final int mode;
    public final ContactsActivity activity;

    public ContactsActivityCallback(ContactsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        ContactsActivity activity = this.activity;
        switch (mode) {
            case 1:
                activity.refreshFriendList();
                return null;
            case 2:
                activity.refreshMenuItems();
                return null;
            default:
                UserLimit limit = (UserLimit) value;
                UserLimit current = activity.userLimit;
                // Acts only when both the stored and incoming limits exist and their
                // hideFriendOnlineState differs, so an unchanged setting causes no list redraw.
                // With no stored limit, the new one is never adopted here.
                if (current != null && limit != null && !Objects.equals(current.hideFriendOnlineState, limit.hideFriendOnlineState)) {
                    activity.userLimit = limit;
                    Integer state = limit.hideFriendOnlineState;
                    // Status is shown only for a non-null value other than 1: a value of 0 shows
                    // it, while 1 or null hides it.
                    boolean visible = false;
                    if (state != null) {
                        int hidden = state;
                        if (hidden != 1) {
                            visible = true;
                        }
                    }

                    activity.onlineStatusVisible = visible;
                    FriendListAdapter adapter = activity.friendAdapter;
                    if (adapter != null) {
                        adapter.showOnlineStatus = visible;
                        adapter.notifyDataSetChanged();
                    }
                }

                return null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ClickGuard.run(view, new AdapterItemAction(activity, adapter, position, 7));
    }
}
