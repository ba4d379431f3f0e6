/*
 * Sync callback for the friend list. onSuccess turns each friend JSON object into a type-1
 * WKChannel and saves them in one batch through the channel manager. It then stores the highest
 * version seen under cacheKey and broadcasts "contacts_refresh_list". Like onFail, it finally
 * reports to callback if one was given. The stored version is read first, so the saved value never
 * moves backwards.
 */
package contacts;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.PrefsStore;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

import app.chat.service.MainTabCallbacks;
import app.group.GroupModel;
import callback.SyncCallback;
import messaging.MessageSender;

/**
 * Stores the friends a sync returned as personal channels, remembers the highest version under
 * cacheKey, has the contacts list redrawn and reports to the main tabs (when they asked).
 */
public final class FriendSyncHandler implements SyncCallback {
    public final GroupModel model;
    public final String cacheKey;
    public final MainTabCallbacks callback;

    public FriendSyncHandler(GroupModel model, String cacheKey, MainTabCallbacks callback) {
        this.model = model;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        // Unchecked cast, so obj must be a List of fastjson objects or null.
        List<JSONObject> friends = (List<JSONObject>) obj;
        long version = PrefsStore.getInstance().preferences.getLong(cacheKey, 0);
        // A null or empty list saves nothing and keeps the stored version, but the callback still
        // gets 200.
        if (friends != null && !friends.isEmpty()) {
            List<WKChannel> channels = new ArrayList<>();
            for (JSONObject friend : friends) {
                WKChannel channel = new WKChannel(friend.getString("uid"), (byte) 1);
                channel.channelName = friend.getString("name");
                channel.channelRemark = friend.getString("remark");
                channel.username = friend.getString("username");
                channel.category = friend.getString("category");
                // getIntValue and getLongValue read a missing key as 0, and getString reads it as
                // null.
                channel.follow = friend.getIntValue("follow");
                channel.status = friend.getIntValue("status");
                channel.online = friend.getIntValue("online");
                channel.lastOffline = friend.getLongValue("last_offline");
                channel.isDeleted = friend.getIntValue("is_deleted");
                channel.version = friend.getLongValue("version");
                // A stored 10 with friend versions 7 and 15 gives 15, while versions 3 and 8 leave
                // it at 10.
                version = Math.max(version, channel.version);
                channels.add(channel);
            }
            WKIM.getInstance().getChannelManager().saveOrUpdateChannels(channels);
            PrefsStore.getInstance().preferences.edit().putLong(cacheKey, version).apply();
            MessageSender.instance.send(null, "contacts_refresh_list");
        }
        if (callback != null) {
            callback.onResult(200, "");
        }
    }

    @Override
    public void onFail(int code, String msg) {
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
