/*
 * Binds WKChannel items to rows of item_user_list_layout. Each row's removeBtn is registered as a
 * child click view, so taps on it reach the adapter's child-click listener.
 */
package adapter;

import android.text.TextUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKChannel;
import java.util.ArrayList;

/**
 * Rows of users with an action button (such as the blacklist); a row is removed once its action
 * succeeded.
 */
public class UserListAdapter extends com.chad.library.adapter.base.e {
    public UserListAdapter() {
        // The adapter starts with an empty list.
        super(R.layout.item_user_list_layout, new ArrayList<>());
        addChildClickViewIds(R.id.removeBtn);
    }

    @Override
    public void j(BaseViewHolder holder, Object item) {
        WKChannel channel = (WKChannel) item;
        // A non-empty remark wins over the name. A null or empty remark falls back to channelName.
        holder.setText(R.id.nameTv, TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark);
    }
}
