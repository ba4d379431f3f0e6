/*
 * A Runnable that carries out one list tap after the double-click guard lets it through. It routes
 * the tap by kind to the owning screen's static handler, passing the adapter and position. Each
 * case casts owner to its screen class, so kind and owner must match or a ClassCastException
 * follows.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.login.ui.ChooseAreaCodeActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.fragment.MyFragment;

/**
 * A list tap handed on after the double-click guard; kind says which screen owns the list.
 */
public final class AdapterItemAction implements Runnable {
    public final Object owner;
    public final BaseQuickAdapter adapter;
    public final int position;
    public final int kind;

    public AdapterItemAction(Object owner, BaseQuickAdapter adapter, int position, int kind) {
        this.owner = owner;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only 0, 1, 2 and 7 have their own cases. Any other kind, including 3 to 6, goes to
        // NewFriendsActivity.
        switch (kind) {
            case 0:
                ContactsFragment.onItemClick((ContactsFragment) owner, adapter, position);
                return;
            case 1:
                MyFragment.onItemClick((MyFragment) owner, adapter, position);
                return;
            case 2: {
                // The picked area code goes back to the screen that asked for it.
                ChooseAreaCodeActivity activity = (ChooseAreaCodeActivity) owner;
                // The tapped item is sent back as text in the extra code via String.valueOf, so a
                // null item becomes the string "null".
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("code", String.valueOf(adapter.getItem(position))));
                activity.finish();
                return;
            }
            case 7:
                ContactsActivity.onItemChildClick((ContactsActivity) owner, adapter, position);
                return;
            default:
                NewFriendsActivity.onItemClick((NewFriendsActivity) owner, adapter, position);
        }
    }
}
