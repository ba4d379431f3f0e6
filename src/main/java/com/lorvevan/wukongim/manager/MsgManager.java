/*
 * The SDK's main message flow. Outgoing messages get a client number, a sender, a timestamp and
 * SENDING status. Unless marked noPersist, they are stored together with their conversation; they
 * are then shown to new-message listeners and handed to WKConnection. setSendResult later writes
 * the server's id, seq and status and fires the refresh listeners. Incoming messages pass the
 * app's store filter and a duplicate check by client number before they are stored and counted as
 * unread. History reads come from the store and fall back to the app's sync hook when a page is
 * short. Server rows are converted through fromSync and toExtras.
 */
package com.lorvevan.wukongim.manager;

import app.callback.ActionDispatcher;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.ConversationDbManager;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.entity.WKSyncChannelMsg;
import com.lorvevan.wukongim.entity.WKSyncExtraMsg;
import com.lorvevan.wukongim.entity.WKSyncMsg;
import com.lorvevan.wukongim.interfaces.IMessageStoreBeforeIntercept;
import com.lorvevan.wukongim.interfaces.INewMsgListener;
import com.lorvevan.wukongim.interfaces.IRefreshMsg;
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgListener;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.interfaces.IUploadAttachmentListener;
import com.lorvevan.wukongim.interfaces.IUploadMsgExtraListener;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKContentTypes;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Messages: sending (stored first, then handed to the connection), receiving, history, extras,
 * and the listeners told about new and changed messages.
 */
public class MsgManager extends BaseManager {
    /**
     * App hooks, each a single slot replaced by the next add call; when a slot is empty, each
     * method skips or fails that step as its comment describes.
     */
    private IUploadAttachmentListener uploadAttachmentListener;
    private IMessageStoreBeforeIntercept storeBeforeIntercept;
    private ISyncChannelMsgListener syncChannelMsgListener;
    private IUploadMsgExtraListener uploadMsgExtraListener;
    /**
     * Keyed listener maps; re-adding a key replaces its listener, and each notify copies the
     * values before posting to the main thread.
     */
    private final Map<String, INewMsgListener> newMsgListeners = new ConcurrentHashMap<>();
    private final Map<String, IRefreshMsg> refreshMsgListeners = new ConcurrentHashMap<>();

    /** Lets stored and received payloads of the class's type be read back as that class. */
    public void registerContentMsg(Class<? extends WKMessageContent> contentClass) {
        WKContentTypes.register(contentClass);
    }

    /** Sends with the channel's setting: read receipts are asked for where the channel wants them. */
    public void send(WKMessageContent content, WKChannel channel) {
        // Only the receipt flag is taken from the channel here; the default options supply the
        // rest.
        WKSendOptions options = new WKSendOptions();
        options.setting.receipt = channel.receipt;
        sendWithOptions(content, channel, options);
    }

    public void sendWithOptions(WKMessageContent content, WKChannel channel, WKSendOptions options) {
        WKMsg msg = new WKMsg();
        msg.channelID = channel.channelID;
        msg.channelType = channel.channelType;
        msg.type = content.type;
        msg.baseContentMsgModel = content;
        msg.setting = options.setting;
        msg.header = options.header;
        msg.setChannelInfo(channel);
        sendMessage(msg);
    }

    /** Stores the message as sending, shows it, and hands it to the connection. */
    public void sendMessage(WKMsg msg) {
        if (msg.clientMsgNO == null) {
            // A random UUID with its dashes removed, 32 hex characters, becomes the client number,
            // which the duplicate checks elsewhere compare.
            msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
        }
        if (msg.fromUID == null) {
            // Defaults to the logged-in uid from WKIM.
            msg.fromUID = WKIM.getInstance().getUid();
        }
        // In seconds, not milliseconds, and overwritten on every call, so a message sent again
        // gets the current time.
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = WKMsg.SENDING;
        if (msg.baseContentMsgModel != null) {
            // Whenever a content model is set, the payload text is rebuilt from it, replacing any
            // earlier content string.
            msg.content = msg.baseContentMsgModel.encodeFull().toString();
        }
        // noPersist messages skip both the message row and the conversation row, but they are
        // still shown and sent.
        if (msg.header == null || !msg.header.noPersist) {
            MsgDbManager.getInstance().insert(msg);
            // 0 adds no unread count, matching addRedDot false in saveAndUpdateConversationMsg.
            ConversationDbManager.getInstance().saveWithMsg(msg, 0);
        }
        // Listeners see the message before the connection takes it, so views show it in its
        // SENDING state at once.
        notifyNewMsgs(Collections.singletonList(msg));
        WKConnection.getInstance().sendMessage(msg);
    }

    /** Has the app upload a media message's files; the outcome goes to the listener. */
    public void uploadAttachment(WKMsg msg, IUploadAttacResultListener listener) {
        // The dispatcher runs on the main thread, immediately when this is called there.
        runOnMainThread(new ActionDispatcher(this, 5, msg, listener));
    }

    /** Hands a message to the app's uploader; without one the upload counts as failed. */
    public static void handOnUpload(MsgManager manager, WKMsg msg, IUploadAttacResultListener listener) {
        if (manager.uploadAttachmentListener != null) {
            manager.uploadAttachmentListener.onUploadAttachmentListener(msg, listener);
        } else {
            // Fails at once with the unchanged content, on the calling thread.
            listener.onUploadResult(false, msg.baseContentMsgModel);
        }
    }

    /** Stores a local message (such as a notice) and makes it the conversation's last one. */
    public void saveAndUpdateConversationMsg(WKMsg msg, boolean addRedDot) {
        if (msg.clientMsgNO == null) {
            msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
        }
        // Unlike sendMessage, a timestamp and content string already given are kept; only missing
        // ones are filled.
        if (msg.timestamp == 0) {
            msg.timestamp = System.currentTimeMillis() / 1000;
        }
        if (msg.content == null && msg.baseContentMsgModel != null) {
            msg.content = msg.baseContentMsgModel.encodeFull().toString();
        }
        MsgDbManager.getInstance().insert(msg);
        // addRedDot true passes 1, counting this message as unread in its conversation.
        ConversationDbManager.getInstance().saveWithMsg(msg, addRedDot ? 1 : 0);
        notifyNewMsgs(Collections.singletonList(msg));
    }

    /** Stores messages that arrived; the app may keep some out of the store. */
    public void receiveMessages(List<WKMsg> msgs) {
        List<WKMsg> shown = new ArrayList<>();
        String uid = WKIM.getInstance().getUid();
        for (WKMsg msg : msgs) {
            // The app's filter runs before the duplicate check, so a refused message is neither
            // stored nor shown.
            if (storeBeforeIntercept != null && !storeBeforeIntercept.isSaveMsg(msg)) {
                continue;
            }
            // A message already stored under the same client number is skipped.
            if (MsgDbManager.getInstance().queryWithClientMsgNo(msg.clientMsgNO) != null) {
                continue;
            }
            MsgDbManager.getInstance().insert(msg);
            // Counts as unread only when the header asks for a red dot and the sender is someone
            // else; with no logged-in uid, every red-dot message counts. header must not be null
            // here.
            boolean unread = msg.header.redDot && (uid == null || !uid.equals(msg.fromUID));
            ConversationDbManager.getInstance().saveWithMsg(msg, unread ? 1 : 0);
            shown.add(msg);
        }
        // Listeners are called once per batch, and not at all when every message was filtered out
        // or already stored.
        if (!shown.isEmpty()) {
            notifyNewMsgs(shown);
        }
    }

    /** The server's answer to a send: the stored copy gets its id and status, and views refresh. */
    public void setSendResult(WKMsg msg, String messageID, long messageSeq, int status) {
        // The in-memory message is updated too, so listeners receive it with the new values.
        msg.messageID = messageID;
        msg.messageSeq = messageSeq;
        msg.status = status;
        // The stored row is found by clientSeq, not by client number, so msg must carry the
        // clientSeq of its stored copy.
        MsgDbManager.getInstance().updateSendResult(msg.clientSeq, messageID, messageSeq, status);
        notifyRefresh(msg);
    }

    public WKMsg getWithClientMsgNO(String clientMsgNO) {
        return MsgDbManager.getInstance().queryWithClientMsgNo(clientMsgNO);
    }

    public WKMsg getWithMessageID(String messageID) {
        return MsgDbManager.getInstance().queryWithMessageID(messageID);
    }

    public void deleteWithClientMsgNO(String clientMsgNO) {
        MsgDbManager.getInstance().deleteWithClientMsgNo(clientMsgNO);
    }

    public void clearWithChannel(String channelId, byte channelType) {
        MsgDbManager.getInstance().clearWithChannel(channelId, channelType);
    }

    /** Stores the extras the server reports for a channel's messages and refreshes them. */
    public void saveRemoteExtraMsg(WKChannel channel, List<WKSyncExtraMsg> list) {
        List<WKMsgExtra> extras = toExtras(list);
        for (WKMsgExtra extra : extras) {
            // The given channel overrides whatever channel each server row named.
            extra.channelID = channel.channelID;
            extra.channelType = channel.channelType;
        }
        MsgDbManager.getInstance().saveOrUpdateExtras(extras);
        for (WKMsgExtra extra : extras) {
            // Only messages found in the store by server id are refreshed; extras for unknown
            // messages are stored without notice.
            WKMsg msg = getWithMessageID(extra.messageID);
            if (msg != null) {
                notifyRefresh(msg);
            }
        }
    }

    /** Server extra rows as SDK extras. */
    static List<WKMsgExtra> toExtras(List<WKSyncExtraMsg> list) {
        List<WKMsgExtra> extras = new ArrayList<>();
        // One extra per row, in order; an empty list gives an empty result.
        for (WKSyncExtraMsg item : list) {
            WKMsgExtra extra = new WKMsgExtra();
            extra.messageID = item.message_id;
            extra.channelID = item.channel_id;
            extra.channelType = item.channel_type;
            extra.readed = item.readed;
            extra.readedCount = item.readed_count;
            extra.unreadCount = item.unread_count;
            extra.revoke = item.revoke;
            extra.revoker = item.revoker;
            extra.isMutualDeleted = item.is_mutual_deleted;
            extra.isPinned = item.is_pinned;
            extra.contentEdit = item.content_edit;
            extra.editedAt = item.edited_at;
            extra.extraVersion = item.extra_version;
            extras.add(extra);
        }
        return extras;
    }

    /** Edits a sent message: the edited content is stored, shown and handed to the app to upload. */
    public void updateMsgEdit(WKMsg msg, WKMessageContent content) {
        // Changed in place: msg.remoteExtra must already be set, and the same msg shows the edit
        // when listeners redraw it.
        WKMsgExtra extra = msg.remoteExtra;
        extra.messageID = msg.messageID;
        extra.channelID = msg.channelID;
        extra.channelType = msg.channelType;
        extra.contentEdit = content.encodeFull().toString();
        extra.contentEditMsgModel = content;
        // The edit time, in seconds, comes from this device's clock.
        extra.editedAt = System.currentTimeMillis() / 1000;
        // Stored and shown before the upload hook runs, so the local edit stays even when no
        // uploader is set.
        MsgDbManager.getInstance().saveOrUpdateExtras(Collections.singletonList(extra));
        notifyRefresh(msg);
        if (uploadMsgExtraListener != null) {
            uploadMsgExtraListener.onUpload(extra);
        }
    }

    /**
     * Up to limit messages before the given order (0: the newest), oldest first. When the store
     * holds fewer, the app syncs the older range from the server first.
     */
    public void getOrSyncHistoryMessages(String channelId, byte channelType, long beforeOrderSeq, int limit,
                                         INewMsgListener back) {
        List<WKMsg> local = MsgDbManager.getInstance().queryChannelMessages(channelId, channelType, beforeOrderSeq, limit);
        // The start point for a remote sync is the seq of the oldest stored message (the list is
        // oldest first). With nothing stored it is beforeOrderSeq divided by 1000: 5000 gives 5,
        // and 0 gives 0.
        long oldestSeq = local.isEmpty() ? beforeOrderSeq / 1000 : local.get(0).messageSeq;
        // The stored page is returned as it is when it is full, when no sync hook is set, or when
        // paging back and the oldest seq is 1 or less, which ends the search.
        if (local.size() >= limit || syncChannelMsgListener == null || (beforeOrderSeq > 0 && oldestSeq <= 1)) {
            // This path answers on the caller's thread; the synced path below answers on the main
            // thread.
            back.newMsg(local);
            return;
        }
        // An end of 0 and a pullMode of 0 are passed to the app as they are.
        syncChannelMsgListener.syncChannelMsgs(channelId, channelType, oldestSeq, 0, limit, 0, syncMsg -> {
            if (syncMsg != null && syncMsg.messages != null) {
                // A null answer or an empty message list stores nothing, but the page is still
                // reloaded and back still gets the stored messages.
                saveSyncMsgs(syncMsg);
            }
            // The page is queried again with the original arguments, so it includes what the sync
            // just stored.
            List<WKMsg> list = MsgDbManager.getInstance().queryChannelMessages(channelId, channelType, beforeOrderSeq, limit);
            runOnMainThread(() -> back.newMsg(list));
        });
    }

    private void saveSyncMsgs(WKSyncChannelMsg syncMsg) {
        for (WKSyncMsg item : syncMsg.messages) {
            // Only messages missing by client number are inserted; history syncs do not update
            // conversations.
            if (MsgDbManager.getInstance().queryWithClientMsgNo(item.client_msg_no) == null) {
                MsgDbManager.getInstance().insert(fromSync(item));
            }
        }
    }

    /**
     * Stores the messages of a restored chat-history backup that the store lacks, each one also
     * updating its conversation with no unread count; the lists show them when they next reload.
     */
    public void restoreMessages(List<WKSyncMsg> list) {
        for (WKSyncMsg item : list) {
            if (MsgDbManager.getInstance().queryWithClientMsgNo(item.client_msg_no) == null) {
                WKMsg msg = fromSync(item);
                MsgDbManager.getInstance().insert(msg);
                // 0 means restored messages add no unread count.
                ConversationDbManager.getInstance().saveWithMsg(msg, 0);
            }
        }
    }

    /** A server message as an SDK message. */
    public static WKMsg fromSync(WKSyncMsg item) {
        WKMsg msg = new WKMsg();
        msg.messageID = item.message_id;
        msg.messageSeq = item.message_seq;
        msg.clientMsgNO = item.client_msg_no;
        msg.fromUID = item.from_uid;
        msg.channelID = item.channel_id;
        msg.channelType = item.channel_type;
        msg.timestamp = item.timestamp;
        msg.isDeleted = item.is_deleted;
        // Server messages count as sent successfully.
        msg.status = WKMsg.SEND_SUCCESS;
        // A null payload becomes an empty object, which gives type 0 from optInt and content "{}".
        JSONObject payload = item.payload == null ? new JSONObject() : new JSONObject(item.payload);
        msg.type = payload.optInt("type");
        msg.content = payload.toString();
        // Decoded through the same WKContentTypes table that registerContentMsg fills.
        msg.baseContentMsgModel = WKContentTypes.decode(msg.type, payload);
        return msg;
    }

    public void addOnNewMsgListener(String key, INewMsgListener listener) {
        newMsgListeners.put(key, listener);
    }

    public void removeNewMsgListener(String key) {
        newMsgListeners.remove(key);
    }

    public void addOnRefreshMsgListener(String key, IRefreshMsg listener) {
        refreshMsgListeners.put(key, listener);
    }

    public void removeRefreshMsgListener(String key) {
        refreshMsgListeners.remove(key);
    }

    public void addOnUploadAttachListener(IUploadAttachmentListener listener) {
        uploadAttachmentListener = listener;
    }

    public void addMessageStoreBeforeIntercept(IMessageStoreBeforeIntercept intercept) {
        storeBeforeIntercept = intercept;
    }

    public void addOnSyncChannelMsgListener(ISyncChannelMsgListener listener) {
        syncChannelMsgListener = listener;
    }

    public void addOnUploadMsgExtraListener(IUploadMsgExtraListener listener) {
        uploadMsgExtraListener = listener;
    }

    private void notifyNewMsgs(List<WKMsg> msgs) {
        // Copied before posting, so a listener removed later still gets this batch; the work is
        // posted even when there are no listeners.
        List<INewMsgListener> listeners = new ArrayList<>(newMsgListeners.values());
        runOnMainThread(() -> {
            for (INewMsgListener listener : listeners) {
                listener.newMsg(msgs);
            }
        });
    }

    /** Tells the views that a stored message changed. */
    public void notifyRefresh(WKMsg msg) {
        List<IRefreshMsg> listeners = new ArrayList<>(refreshMsgListeners.values());
        runOnMainThread(() -> {
            for (IRefreshMsg listener : listeners) {
                // isEnd is always true, because each call carries only one message.
                listener.onRefresh(msg, true);
            }
        });
    }
}
