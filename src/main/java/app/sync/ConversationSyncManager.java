/*
 * Drives the IM SDK's conversation sync. The SDK calls syncConversationChat, which first fetches
 * conversation notifications since a per-user version kept in SyncVersionStore. The result goes to
 * ConversationSyncTask together with all of the SDK's original arguments. continueSync is the
 * separate step that fetches the changed conversations and always answers the SDK. Message extras
 * are fetched in pages: syncExtra asks for extras newer than the highest stored extra version,
 * ExtraMessageSaveCallback handles the page, and ExtraMessageRefreshTask re-enters syncExtra. One
 * shared instance is both the SDK listener and the owner of the requests.
 */
package app.sync;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.SyncVersionStore;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

import app.chat.service.ChatEventHandler;
import callback.SyncCallback;

/**
 * Syncs the conversation list for the IM SDK: first the conversations deleted on other devices
 * (tracked by version), then the changed conversations; and pages through a channel's message
 * extras. registerWithIM hands the IM SDK this sync and the app's channel, member, upload and
 * message providers.
 */
public final class ConversationSyncManager extends WKBaseModel implements ISyncConversationChat {
    /**
     * The single instance that registerWithIM gives to the SDK; WKModelHolder exposes the same
     * object.
     */
    public static final ConversationSyncManager instance = new ConversationSyncManager();

    /** Called once the IM SDK is set up for the logged-in user. */
    public static void registerWithIM() {
        WKIM im = WKIM.getInstance();
        // One ChatEventHandler object serves as every channel, member, message-store, upload and
        // sync provider registered below, so all of those SDK hooks share it.
        ChatEventHandler providers = new ChatEventHandler(0);
        // Registers the shared instance, so the SDK's conversation sync calls land in
        // syncConversationChat on it.
        im.getConversationManager().addOnSyncConversationListener(instance);
        im.getChannelManager().addOnGetChannelInfoListener(providers);
        im.getChannelManager().addOnRefreshChannelAvatar(providers);
        im.getChannelMembersManager().addOnGetChannelMemberListener(providers);
        im.getChannelMembersManager().addOnGetChannelMembersListener(providers);
        im.getChannelMembersManager().addOnSyncChannelMembers(providers);
        im.getMsgManager().addMessageStoreBeforeIntercept(providers);
        im.getMsgManager().addOnUploadAttachListener(providers);
        im.getMsgManager().addOnSyncChannelMsgListener(providers);
        im.getMsgManager().addOnUploadMsgExtraListener(providers);
    }

    @Override
    public void syncConversationChat(String lastMsgSeqs, int msgCount, long version, ISyncConversationChatBack back) {
        // The key carries the uid as a prefix, so each logged-in user keeps a separate
        // notification version. For uid abc the key is abc_conversation_notification_version.
        String key = MediaUrlHelper.getUid() + "_conversation_notification_version";
        // This value is unboxed for syncNotifications(int), so it must be non-null by the time it
        // reaches that call.
        Integer storedVersion = SyncVersionStore.getInstance().getVersion(key);
        // The notification request runs first. The task receives the stored version and key plus
        // the SDK's lastMsgSeqs, msgCount, version and back unchanged; these are what the
        // follow-up conversation request needs.
        request(createService(MsgService.class).syncNotifications(storedVersion),
                new ConversationSyncTask(this, storedVersion, key, lastMsgSeqs, msgCount, version, back));
    }

    /** Fetches the conversations changed since version and hands them to back (null on failure). */
    public static void continueSync(ConversationSyncManager manager, String lastMsgSeqs, int msgCount, long version, ISyncConversationChatBack back) {
        // The body for conversation/sync. version and last_msg_seqs come straight from the SDK,
        // and device_uuid identifies this device to the server.
        JSONObject params = new JSONObject();
        params.put("version", version);
        params.put("last_msg_seqs", lastMsgSeqs);
        params.put("msg_count", msgCount);
        params.put("device_uuid", MediaUrlHelper.getDeviceUuid());
        manager.request(createService(MsgService.class).syncConversations(params), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast relies on SyncCallback handing over the WKSyncChat parsed from
                // syncConversations.
                back.onBack((WKSyncChat) result);
            }

            @Override
            public void onFail(int code, String msg) {
                // The SDK is answered on failure as well; null signals a failed sync, and the code
                // and message are dropped.
                back.onBack(null);
            }
        });
    }

    /** Fetches the message extras of a channel changed since the newest one stored. */
    public void syncExtra(String channelId, byte channelType) {
        JSONObject params = new JSONObject();
        params.put("channel_id", channelId);
        params.put("channel_type", channelType);
        // Because each request starts from the newest extra_version already stored, it returns
        // only extras changed since then. Repeated calls therefore move forward page by page.
        params.put("extra_version", MsgDbManager.getInstance().queryMaxExtraVersion(channelId, channelType));
        // Each request returns at most 100 extras. A further page comes from calling syncExtra
        // again after saving, once the stored max version has risen.
        params.put("limit", 100);
        params.put("source", MediaUrlHelper.getDeviceUuid());
        // The callback keeps this manager and the channel, so ExtraMessageRefreshTask can later
        // call syncExtra on the same manager for the same channel.
        request(createService(MsgService.class).syncMsgExtra(params), new ExtraMessageSaveCallback(this, channelId, channelType));
    }
}
