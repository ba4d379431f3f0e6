/*
 * Reads and edits conversation rows in the local store and keeps them in step with the server
 * through the app's ISyncConversationChat hook. A sync reads the newest stored version and asks
 * the app. The answer is handled on a new thread by saveSyncedConversations, which writes any
 * missing recent messages and the conversation rows, then fires the keyed refresh listeners and
 * finally the caller's callback.
 */
package com.lorvevan.wukongim.manager;

import app.callback.DispatchRunnable;

import com.lorvevan.wukongim.db.ConversationDbManager;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.entity.WKSyncConvMsg;
import com.lorvevan.wukongim.entity.WKSyncExtraMsg;
import com.lorvevan.wukongim.entity.WKSyncMsg;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.lorvevan.wukongim.interfaces.ISyncConversationChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The conversation list: reading it, removing a conversation, and syncing it from the server
 * through the app.
 */
public class ConversationManager extends BaseManager {
    private ISyncConversationChat syncConversationListener;
    /**
     * Plain Runnables keyed by the caller; a repeated key replaces the earlier listener.
     */
    private final Map<String, Runnable> refreshListeners = new ConcurrentHashMap<>();

    /** All conversations, newest first. */
    public List<WKUIConversationMsg> getAll() {
        return ConversationDbManager.getInstance().queryAll();
    }

    /** Removes a channel's conversation and redraws the lists; returns whether there was one. */
    public boolean deleteWitchChannel(String channelId, byte channelType) {
        boolean deleted = ConversationDbManager.getInstance().deleteWithChannel(channelId, channelType, 1);
        if (deleted) {
            // Listeners are told only when a row was actually removed.
            refreshAll();
        }
        return deleted;
    }

    /** Stores the message extras that came with a conversation sync. */
    public void saveSyncMsgExtras(List<WKSyncExtraMsg> list) {
        MsgDbManager.getInstance().saveOrUpdateExtras(MsgManager.toExtras(list));
    }

    /**
     * Has the app fetch the conversations changed since the stored version; they are stored on a
     * worker thread and then handed to back (null when the fetch failed).
     */
    public void syncConversations(ISyncConversationChatBack back) {
        if (syncConversationListener == null) {
            // Without the app hook, the caller gets null at once, on its own thread.
            back.onBack(null);
            return;
        }
        long version = ConversationDbManager.getInstance().queryMaxVersion();
        // Each answer is handled on a fresh thread, which keeps the store writes off the thread
        // the app answered on.
        syncConversationListener.syncConversationChat("", 20, version,
                syncChat -> new Thread(new DispatchRunnable(this, 8, syncChat, back)).start());
    }

    /** Stores a synced conversation list with its recent messages, then hands it on. */
    public static void saveSyncedConversations(WKSyncChat syncChat, ISyncConversationChatBack back, ConversationManager manager) {
        // A null answer, or one with no conversations, skips the writes; the listeners are still
        // refreshed and back still receives what came, null included.
        if (syncChat != null && syncChat.conversations != null) {
            for (WKSyncConvMsg item : syncChat.conversations) {
                if (item.recents != null) {
                    for (WKSyncMsg recent : item.recents) {
                        // Recent messages already stored under the same client number are left as
                        // they are.
                        if (MsgDbManager.getInstance().queryWithClientMsgNo(recent.client_msg_no) == null) {
                            MsgDbManager.getInstance().insert(MsgManager.fromSync(recent));
                        }
                    }
                }
                WKUIConversationMsg conv = new WKUIConversationMsg();
                conv.channelID = item.channel_id;
                conv.channelType = item.channel_type;
                conv.clientMsgNo = item.last_client_msg_no;
                conv.lastMsgSeq = item.last_msg_seq;
                conv.lastMsgTimestamp = item.timestamp;
                conv.unreadCount = item.unread;
                // Saved with the row's version from the server; the next sync starts from the
                // largest stored version.
                ConversationDbManager.getInstance().save(conv, item.version);
            }
        }
        manager.refreshAll();
        // back runs on the worker thread, after the listeners have been posted to the main thread.
        back.onBack(syncChat);
    }

    private void refreshAll() {
        // Each listener is posted separately. The map is read directly, so a listener added during
        // the loop may or may not be reached.
        for (Runnable listener : refreshListeners.values()) {
            runOnMainThread(listener::run);
        }
    }

    /** Tells the listener, on the main thread, each time a sync has stored the conversations. */
    public void addOnRefreshListener(String key, Runnable listener) {
        refreshListeners.put(key, listener);
    }

    public void removeOnRefreshListener(String key) {
        refreshListeners.remove(key);
    }

    /** Clears a conversation's unread count, e.g. once its chat was opened. */
    public void clearUnread(String channelId, byte channelType) {
        WKUIConversationMsg conv = ConversationDbManager.getInstance().query(channelId, channelType);
        // Nothing is written when the count is already 0, and the row keeps its stored version.
        if (conv != null && conv.unreadCount != 0) {
            conv.unreadCount = 0;
            ConversationDbManager.getInstance().save(conv, conv.version);
        }
    }

    public void addOnSyncConversationListener(ISyncConversationChat listener) {
        syncConversationListener = listener;
    }
}
