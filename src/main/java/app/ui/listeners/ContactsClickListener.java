/*
 * Handles a click for a contacts fragment: kind 0 only touches the fragment, any other kind hands
 * it to ContactsFragment.handleClick.
 */
package app.ui.listeners;

import android.view.View;

import com.chat.uikit.fragment.ContactsFragment;

/**
 * 联系人页的点击监听。
 */
public final class ContactsClickListener implements View.OnClickListener {

    public final int kind;
    public final ContactsFragment fragment;

    public ContactsClickListener(ContactsFragment contactsFragment, int i) {
        this.kind = i;
        this.fragment = contactsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Throws NullPointerException if the fragment is null.
                fragment.getClass();
                return;
            default:
                ContactsFragment.handleClick(fragment);
                return;
        }
    }
}
