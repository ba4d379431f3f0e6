/*
 * Callback built for each tapped request row; it keeps the activity, entity, adapter and row
 * position it needs when the accept result arrives.
 */
package friends;

import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.contacts.NewFriendsActivity;
import callback.ItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Result of accepting a friend request: the row shows the request as accepted and the friends are
 * synced, or the message is shown.
 */
public final class ResultCallback implements ItemClickListener {
    public final NewFriendsActivity activity;
    public final NewFriendEntity entity;
    public final BaseQuickAdapter adapter;
    public final int position;

    public ResultCallback(NewFriendsActivity activity, NewFriendEntity entity, BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(int code, String msg) {
        // Only 200 counts as success; any other code just shows the server's message as a toast.
        if (code == 200) {
            entity.status = 1;
            // Status is set before notifyItemChanged so the redrawn row reads 1; position must
            // still be that entity's row.
            adapter.notifyItemChanged(position);
            // The request stays accepted, and the new friend comes with the friends sync.
            imageengine.ImageEngineImpl.saveApply(entity);
            app.group.GroupModelHolder.model.syncFriends(null);
        } else {
            activity.showToast(msg);
        }
    }
}
