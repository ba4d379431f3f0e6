/*
 * Keeps channel records in the local store and asks the app's IGetChannelInfo for channels it
 * lacks. An answer comes back either as the direct return value or later through
 * saveFetchedChannel. Every write goes through insertOrUpdate and then notifyRefresh, which hands
 * the stored channel to all keyed IRefreshChannel listeners on the main thread. The fetching set,
 * shared by getChannel, endFetch and endFetches, stops repeated lookups of the same unknown
 * channel.
 */
package com.lorvevan.wukongim.manager;

import app.callback.MultiListener;

import com.lorvevan.wukongim.db.ChannelDBManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IGetChannelInfo;
import com.lorvevan.wukongim.interfaces.IRefreshChannel;
import com.lorvevan.wukongim.interfaces.IRefreshChannelAvatar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Channels (users and groups): the local copies, the app's lookup for unknown ones, and the
 * listeners told when one changes.
 */
public class ChannelManager extends BaseManager {
    /**
     * A single app hook; adding another one replaces it. Without it, unknown channels are never
     * looked up.
     */
    private IGetChannelInfo getChannelInfoListener;
    private IRefreshChannelAvatar refreshChannelAvatarListener;
    /**
     * Keyed so that a screen can register and remove itself; putting an existing key replaces that
     * key's listener.
     */
    private final Map<String, IRefreshChannel> refreshListeners = new ConcurrentHashMap<>();
    /**
     * Each key is the channel type followed by the id as text, e.g. type 2 with id "g1" gives
     * "2g1".
     */
    private final Set<String> fetching = ConcurrentHashMap.newKeySet();

    /**
     * The stored channel; an unknown one is asked of the app, once until the answer comes (so no
     * older answer lands over a newer change), and null is returned meanwhile.
     */
    public WKChannel getChannel(String channelId, byte channelType) {
        WKChannel channel = ChannelDBManager.getInstance().query(channelId, channelType);
        // add returns false when the key is already there, so only the first miss starts a lookup.
        // Until endFetch or endFetches runs, later misses return null without asking again.
        if (channel == null && fetching.add(channelType + channelId)) {
            fetchChannelInfo(channelId, channelType);
        }
        return channel;
    }

    /** The app's answer for a channel came, stored or failed: a later getChannel may ask again. */
    public void endFetch(String channelId, byte channelType) {
        fetching.remove(channelType + channelId);
    }

    /** A new session asks afresh: a lookup begun for the session before may never answer. */
    public void endFetches() {
        fetching.clear();
    }

    /** Asks the app for a channel's current info; it arrives through {@link #saveFetchedChannel}. */
    public void fetchChannelInfo(String channelId, byte channelType) {
        // Returns quietly when there is no lookup hook or no id. This path neither checks nor
        // marks the fetching set, so the channelUpdate command always asks afresh.
        if (getChannelInfoListener == null || channelId == null) {
            return;
        }
        // The app may answer at once through the return value; a non-null answer is stored here.
        WKChannel channel = getChannelInfoListener.onGetChannelInfo(channelId, channelType, new MultiListener(this, 0));
        if (channel != null) {
            saveOrUpdateChannel(channel);
        }
    }

    /** Stores a channel that the app looked up. */
    public static void saveFetchedChannel(ChannelManager manager, WKChannel channel) {
        if (channel != null) {
            manager.saveOrUpdateChannel(channel);
        }
    }

    public List<WKChannel> getWithFollowAndStatus(byte channelType, int follow, int status) {
        return ChannelDBManager.getInstance().queryWithFollowAndStatus(channelType, follow, status);
    }

    public void saveOrUpdateChannel(WKChannel channel) {
        ChannelDBManager.getInstance().insertOrUpdate(channel);
        notifyRefresh(channel, true);
    }

    public void saveOrUpdateChannels(List<WKChannel> channels) {
        saveOrUpdateChannels(channels, true);
    }

    public void saveOrUpdateChannels(List<WKChannel> channels, boolean isEnd) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelDBManager.getInstance().insertOrUpdate(channels.get(i));
            // Only the last channel of the batch carries isEnd, and only when the caller passed
            // true: three channels give false, false, true. An empty list notifies no one.
            notifyRefresh(channels.get(i), isEnd && i == channels.size() - 1);
        }
    }

    /** A new avatar key makes views load the channel's avatar again. */
    public void updateAvatarCacheKey(String channelId, byte channelType, String avatarCacheKey) {
        updateField(channelId, channelType, "avatar_cache_key", avatarCacheKey);
    }

    public void updateName(String channelId, byte channelType, String name) {
        updateField(channelId, channelType, "channel_name", name);
    }

    public void updateRemark(String channelId, byte channelType, String remark) {
        updateField(channelId, channelType, "channel_remark", remark);
    }

    private void updateField(String channelId, byte channelType, String field, String value) {
        ChannelDBManager.getInstance().updateField(channelId, channelType, field, value);
        // The channel is read back after the write so that listeners receive the whole stored
        // record. If the channel is not stored, no one is told.
        WKChannel channel = ChannelDBManager.getInstance().query(channelId, channelType);
        if (channel != null) {
            notifyRefresh(channel, true);
        }
    }

    /** The server says a channel's avatar changed: the app drops its cached copy. */
    public void refreshAvatar(String channelId, byte channelType) {
        if (refreshChannelAvatarListener != null) {
            runOnMainThread(() -> refreshChannelAvatarListener.onRefreshChannelAvatar(channelId, channelType));
        }
    }

    public void addOnGetChannelInfoListener(IGetChannelInfo listener) {
        getChannelInfoListener = listener;
    }

    public void addOnRefreshChannelAvatar(IRefreshChannelAvatar listener) {
        refreshChannelAvatarListener = listener;
    }

    public void addOnRefreshChannelInfo(String key, IRefreshChannel listener) {
        refreshListeners.put(key, listener);
    }

    public void removeRefreshChannelInfo(String key) {
        refreshListeners.remove(key);
    }

    private void notifyRefresh(WKChannel channel, boolean isEnd) {
        // The listeners are copied now, so listeners added or removed before the posted work runs
        // do not change who is told. With none registered, nothing is posted.
        List<IRefreshChannel> listeners = new ArrayList<>(refreshListeners.values());
        if (!listeners.isEmpty()) {
            runOnMainThread(() -> {
                for (IRefreshChannel listener : listeners) {
                    listener.onRefreshChannel(channel, isEnd);
                }
            });
        }
    }
}
