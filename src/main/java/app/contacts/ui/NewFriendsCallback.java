package app.contacts.ui;

import android.view.View;

import app.ui.listeners.AdapterItemAction;

import clicks.ClickGuard;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.R$id;
import com.chat.uikit.contacts.NewFriendsActivity;

import friendapi.FriendModel;
import friendapi.FriendService;
import friends.ResultCallback;
import json.JsonParams;
import listeners.ItemChildClickListener;
import listeners.ItemClickListener;
import requests.ResultListenerAdapter;

public final class NewFriendsCallback implements ItemClickListener, ItemChildClickListener {
    public final NewFriendsActivity activity;

    public NewFriendsCallback(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.e adapter, View view, int position) {
        NewFriendsActivity activity = this.activity;
        // Assumes the adapter holds NewFriendEntity items; a null entry is ignored.
        NewFriendEntity newFriendEntity = (NewFriendEntity) adapter.b.get(position);
        if (newFriendEntity != null) {
            // Only the agree button sends a request; taps on other child views do nothing.
            if (view.getId() == R$id.agreeBtn) {
                WKBaseModel model = FriendModel.INSTANCE;
                String token = newFriendEntity.token;
                // The callback receives the entity, adapter and position of the tapped row.
                ResultCallback callback = new ResultCallback(activity, newFriendEntity, adapter, position);
                // The request body holds a single key, e.g. {"token": token}.
                JSONObject params = JsonParams.of("token", token);
                model.request(WKBaseModel.createService(FriendService.class).agreeFriend(params), new ResultListenerAdapter(callback));
            }
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.e adapter, View view, int position) {
        // Whole-row taps pass through ClickGuard rather than acting directly.
        ClickGuard.run(view, new AdapterItemAction(activity, adapter, position, 8));
    }
}
