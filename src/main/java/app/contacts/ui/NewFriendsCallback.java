/*
 * Handles taps in the new-friends list. A tap on a row's agree button sends that row's token to
 * the agreeFriend endpoint, and a tap on the row itself goes to ClickGuard as action 8.
 */
package app.contacts.ui;

import android.view.View;

import app.group.ResultCallbackWrapper;
import app.ui.listeners.AdapterItemAction;

import clicks.ClickGuard;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.R;
import com.chat.uikit.contacts.NewFriendsActivity;

import friend.FriendModel;
import friend.FriendService;
import friends.ResultCallback;
import json.JsonParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class NewFriendsCallback implements OnItemClickListener, OnItemChildClickListener {
    public final NewFriendsActivity activity;

    public NewFriendsCallback(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewFriendsActivity activity = this.activity;
        NewFriendEntity newFriendEntity = (NewFriendEntity) adapter.getData().get(position);
        // Null rows are ignored, and so are child views other than agreeBtn.
        if (newFriendEntity != null) {
            if (view.getId() == R.id.agreeBtn) {
                WKBaseModel model = FriendModel.INSTANCE;
                String token = newFriendEntity.token;
                // The request body is a JSON object holding only the token. The reply goes to a
                // ResultCallback built with the activity, entity, adapter and position, wrapped as
                // ResultCallbackWrapper mode 2.
                ResultCallback callback = new ResultCallback(activity, newFriendEntity, adapter, position);
                JSONObject params = JsonParams.of("token", token);
                model.request(WKBaseModel.createService(FriendService.class).agreeFriend(params), new ResultCallbackWrapper(callback, 2));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickGuard.run(view, new AdapterItemAction(activity, adapter, position, 8));
    }
}
