/*
 * Holds the user's limits, an online-state flag, a content view and an adapter;
 * notifyDataSetChanged redraws through the adapter.
 */
package chat.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.entity.UserLimit;

/**
 * A list that shows friends' online state as the user's limits allow; redrawn when they change.
 */
public class UserSettingsHolder {
    public UserLimit userLimit;
    public boolean showOnlineState;
    public View contentView;
    public RecyclerView.Adapter<?> adapter;

    public View getContentView() {
        return contentView;
    }

    public void notifyDataSetChanged() {
        // Before an adapter is set, this call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
