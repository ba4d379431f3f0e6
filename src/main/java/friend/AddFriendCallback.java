package friend;

import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchUserEntity;

import app.captcha.TextResultListener;
import app.friend.FriendModels;
import callback.ItemClickListener;

/**
 * One class serves both steps: onResult(String) receives the typed remark, and onResult(int,
 * String) receives the server reply for it.
 */
public final class AddFriendCallback implements TextResultListener, ItemClickListener {
    public final AddFriendsActivity activity;
    public final SearchUserEntity entity;
    public final com.chad.library.adapter.base.BaseQuickAdapter adapter;
    public final int position;

    public AddFriendCallback(final AddFriendsActivity activity, final SearchUserEntity entity, final com.chad.library.adapter.base.BaseQuickAdapter adapter, final int position) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(final String input) {
        // A fresh callback carrying the same entity and position is used so the reply updates this
        // same row.
        FriendModels.groupModel.updateMemberRemark(entity.data.uid, entity.data.vercode, input, new AddFriendCallback(activity, entity, adapter, position));
    }

    @Override
    public void onResult(final int code, final String message) {
        // Only code 200 marks the entity with status 1 and redraws its single row. Any other code
        // shows the server message.
        if (code == 200) {
            entity.status = 1;
            adapter.notifyItemChanged(position);
        } else {
            activity.showToast(message);
        }
    }
}
