/*
 * Runs the ClickAction stored in field d of the adapter item at a fixed position when its view is
 * clicked. Both kind branches do the same, with nothing happening when the item or its action is
 * null.
 */
package app.ui.listeners;

import android.view.View;

import app.chat.model.ClickAction;
import app.chat.model.ListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.uikit.contacts.ContactsActivity;

/**
 * 列表项点击时执行该项的 ClickAction。
 */
public final class AdapterItemClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseQuickAdapter holder;
    /**
     * Captured at construction, so later changes to the adapter's data can point it at a different
     * item.
     */
    public final int position;

    public AdapterItemClickListener(BaseQuickAdapter adapter, int i, int i2) {
        this.kind = i2;
        this.holder = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = position;
        BaseQuickAdapter adapter = holder;
        switch (kind) {
            case 0:
                // List.get throws if the position is now beyond the data size.
                s8.f_2 listItem = (ListItem) adapter.getData().get(i);
                if (listItem != null && listItem.d != null) {
                    ((ClickAction) listItem.d).onClick();
                }
                return;
            default:
                int i2 = ContactsActivity.mode;
                s8.f_2 listItem2 = (ListItem) adapter.getData().get(i);
                if (listItem2 != null && listItem2.d != null) {
                    ((ClickAction) listItem2.d).onClick();
                }
                return;
        }
    }
}
