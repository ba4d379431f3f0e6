package friend;

import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;

import app.captcha.TextResultListener;
import app.friend.FriendModels;
import callback.ItemClickListener;

/**
 * This handles the typed remark in onResult(String) and the server reply in onResult(int, String).
 */
public final class SearchUserCallback implements TextResultListener, ItemClickListener {
    public final SearchUserActivity activity;
    public final SearchUserEntity entity;
    public final com.chad.library.adapter.base.BaseQuickAdapter adapter;
    public final int position;

    public SearchUserCallback(final SearchUserActivity activity, final SearchUserEntity entity, final com.chad.library.adapter.base.BaseQuickAdapter adapter, final int position) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(final String input) {
        // A new callback with the same entity, adapter and position is passed so that the reply
        // refreshes exactly this row.
        FriendModels.groupModel.updateMemberRemark(entity.data.uid, entity.data.vercode, input, new SearchUserCallback(activity, entity, adapter, position));
    }

    @Override
    public void onResult(final int code, final String message) {
        // A 200 sets status to 1 and re-renders that one item. Any other code just toasts the
        // message.
        if (code == 200) {
            entity.status = 1;
            adapter.notifyItemChanged(position);
        } else {
            activity.showToast(message);
        }
    }
}
