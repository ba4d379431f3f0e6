/*
 * Serves a contacts fragment in two roles. As an item click listener it wraps the click in
 * ViewUtils.singleClick with an AdapterItemAction of kind 0. As a ReadReceiptListener, invoke()
 * refreshes the header for kind 1 and the list for any other kind, always returning null.
 */
package app.ui.listeners;

import android.view.View;

import messaging.ReadReceiptListener;
import app.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.uikit.fragment.ContactsFragment;

/**
 * 联系人页的列表项点击与回调。
 */
public final class ContactsCallback implements OnItemClickListener, ReadReceiptListener {

    public final int kind;
    public final ContactsFragment fragment;

    public ContactsCallback(ContactsFragment contactsFragment, int i) {
        this.kind = i;
        this.fragment = contactsFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseViewHolder, View view, int i) {
        ContactsFragment contactsFragment = fragment;
        // getClass() throws NullPointerException if the fragment is null, before any action is
        // queued.
        contactsFragment.getClass();
        ViewUtils.singleClick(view, new AdapterItemAction(contactsFragment, baseViewHolder, i, 0));
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is not read; only kind picks what to refresh.
        switch (kind) {
            case 1:
                fragment.refreshHeader();
                return null;
            default:
                fragment.refreshList();
                return null;
        }
    }
}
