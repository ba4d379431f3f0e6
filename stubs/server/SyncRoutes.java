// Stand-in for the app's servers: the message and conversation sync API (MsgService, ChannelService),
// answered from the stored messages and each user's conversations.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversations changed since a version with their newest messages (WKSyncChat), deleted
 * conversation notices (WKSyncNotification), a channel's message range (WKSyncChannelMsg), message
 * extras changed since a version (WKSyncExtraMsg), editing a sent message, clearing a channel for
 * the caller (message/offset) or its unread count, the caller's settings of a person chat (top, mute) and
 * the pinned messages (WKPinnedMsg). Channel ids in requests and answers are as the caller sees
 * them: the other user of a person chat.
 */
final class SyncRoutes implements Router.Routes {

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        Router router = server.router;
        router.api("POST", "conversation/sync", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            long version = params.getLongValue("version");
            int msgCount = params.getIntValue("msg_count");
            Map<String, Long> known = lastMsgSeqs(account.uid, params.getString("last_msg_seqs"));
            synchronized (state) {
                List<State.Conversation> changed = new ArrayList<>();
                for (State.Conversation conversation : state.conversations
                        .getOrDefault(account.uid, new HashMap<>()).values()) {
                    if (conversation.version > version) {
                        changed.add(conversation);
                    }
                }
                changed.sort(Comparator.comparingLong(conversation -> conversation.version));
                JSONArray conversations = new JSONArray();
                for (State.Conversation conversation : changed) {
                    String key = State.channelKey(account.uid, conversation.channelId, conversation.channelType);
                    List<State.Message> visible = state.visibleMessages(account.uid, key);
                    if (visible.isEmpty()) {
                        // Cleared by the caller (message/offset): nothing to show until a new message.
                        continue;
                    }
                    long knownSeq = known.getOrDefault(key, 0L);
                    JSONArray recents = new JSONArray();
                    // The newest msg_count messages, less those the caller already holds.
                    for (State.Message message : visible.subList(Math.max(0, visible.size() - msgCount),
                            visible.size())) {
                        if (message.seq > knownSeq) {
                            recents.add(message(account.uid, message));
                        }
                    }
                    JSONObject item = new JSONObject(true);
                    item.put("channel_id", conversation.channelId);
                    item.put("channel_type", conversation.channelType);
                    item.put("unread", conversation.unread);
                    item.put("timestamp", conversation.timestamp);
                    item.put("last_msg_seq", conversation.lastSeq);
                    item.put("last_client_msg_no", conversation.lastClientMsgNo);
                    item.put("version", conversation.version);
                    item.put("recents", recents);
                    conversations.add(item);
                }
                JSONObject answer = new JSONObject(true);
                answer.put("conversations", conversations);
                return answer;
            }
        });
        router.api("GET", "conversation/notifications", call -> {
            State.Account account = call.account();
            long version = call.query("version") == null ? 0 : Long.parseLong(call.query("version"));
            JSONArray notices = new JSONArray();
            synchronized (state) {
                for (JSONObject notice : state.deletedConversations.getOrDefault(account.uid, new ArrayList<>())) {
                    if (notice.getLongValue("Id") > version) {
                        notices.add(notice);
                    }
                }
            }
            return notices;
        });
        router.api("POST", "message/channel/sync", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            long start = params.getLongValue("start_message_seq");
            long end = params.getLongValue("end_message_seq");
            int limit = params.getIntValue("limit");
            String key = channelKey(account.uid, params);
            List<State.Message> range = new ArrayList<>();
            for (State.Message message : state.visibleMessages(account.uid, key)) {
                // Pull mode 0 goes back from start (0: from the newest) to end; 1 goes forward.
                boolean inRange = params.getIntValue("pull_mode") == 0
                        ? (start == 0 || message.seq < start) && message.seq > end
                        : message.seq > start && (end == 0 || message.seq <= end);
                if (inRange) {
                    range.add(message);
                }
            }
            boolean down = params.getIntValue("pull_mode") == 0;
            List<State.Message> page = down
                    ? range.subList(Math.max(0, range.size() - limit), range.size())
                    : range.subList(0, Math.min(limit, range.size()));
            JSONArray messages = new JSONArray();
            for (State.Message message : page) {
                messages.add(message(account.uid, message));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("start_message_seq", page.isEmpty() ? start : page.get(0).seq);
            answer.put("end_message_seq", page.isEmpty() ? end : page.get(page.size() - 1).seq);
            answer.put("more", range.size() > page.size() ? 1 : 0);
            answer.put("messages", messages);
            return answer;
        });
        router.api("POST", "message/extra/sync", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            long version = params.getLongValue("extra_version");
            int limit = params.getIntValue("limit");
            String key = channelKey(account.uid, params);
            List<State.Message> changed = new ArrayList<>();
            for (State.Message message : state.visibleMessages(account.uid, key)) {
                if (message.extraVersion > version) {
                    changed.add(message);
                }
            }
            changed.sort(Comparator.comparingLong(message -> message.extraVersion));
            JSONArray extras = new JSONArray();
            synchronized (state) {
                for (State.Message message : changed.subList(0, Math.min(limit, changed.size()))) {
                    extras.add(extra(account.uid, message));
                }
            }
            return extras;
        });
        router.api("POST", "message/edit", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            synchronized (state) {
                State.Message message = state.findMessage(params.getString("message_id"));
                if (message == null || !message.channelKey.equals(channelKey(account.uid, params))) {
                    throw new Router.Failure(404, "no such message");
                }
                if (!message.fromUid.equals(account.uid)) {
                    throw new Router.Failure(403, "only the sender may edit a message");
                }
                message.contentEdit = params.getString("content_edit");
                message.editedAt = System.currentTimeMillis() / 1000;
                message.extraVersion = state.next();
            }
            return Router.ok();
        });
        router.api("POST", "message/offset", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            String key = channelKey(account.uid, params);
            synchronized (state) {
                List<State.Message> messages = state.channels.get(key);
                if (messages != null && !messages.isEmpty()) {
                    State.Conversation conversation = state.conversations
                            .computeIfAbsent(account.uid, uid -> new LinkedHashMap<>())
                            .computeIfAbsent(key, k -> new State.Conversation());
                    conversation.channelId = params.getString("channel_id");
                    conversation.channelType = params.getByteValue("channel_type");
                    conversation.offsetSeq = messages.get(messages.size() - 1).seq;
                    conversation.unread = 0;
                    conversation.version = state.next();
                }
            }
            return Router.ok();
        });
        router.api("PUT", "conversation/clearUnread", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            synchronized (state) {
                State.Conversation conversation = state.conversations.getOrDefault(account.uid, new HashMap<>())
                        .get(channelKey(account.uid, params));
                if (conversation != null) {
                    conversation.unread = params.getIntValue("unread");
                    conversation.version = state.next();
                }
            }
            return Router.ok();
        });
        // The caller's own settings of a person chat; the caller's devices are told to fetch the
        // channel again.
        router.api("PUT", "friends/{uid}/setting", call -> {
            State.Account account = call.account();
            JSONObject values = call.json();
            synchronized (state) {
                state.channelSetting(account.uid, call.path("uid"), (byte) 1).putAll(values);
            }
            JSONObject param = new JSONObject(true);
            param.put("channel_id", call.path("uid"));
            param.put("channel_type", 1);
            for (Router.Routes routes : StandInServer.ROUTES) {
                if (routes instanceof ImRoutes) {
                    ((ImRoutes) routes).command(account.uid, "channelUpdate", param);
                }
            }
            return Router.ok();
        });
        router.api("POST", "message/pinned/sync", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            String key = channelKey(account.uid, params);
            JSONArray pins = new JSONArray();
            JSONArray messages = new JSONArray();
            synchronized (state) {
                for (State.Message message : state.visibleMessages(account.uid, key)) {
                    if (message.pinned == 1) {
                        JSONObject pin = new JSONObject(true);
                        pin.put("message_id", message.messageId);
                        pin.put("message_seq", message.seq);
                        pin.put("channel_id", State.channelIdFor(account.uid, message));
                        pin.put("channel_type", message.channelType);
                        pin.put("version", message.extraVersion);
                        pins.add(pin);
                        JSONObject item = message(account.uid, message);
                        JSONObject extra = new JSONObject(true);
                        extra.put("is_pinned", 1);
                        if (message.contentEdit != null) {
                            extra.put("content_edit", JSON.parseObject(message.contentEdit));
                        }
                        item.put("message_extra", extra);
                        messages.add(item);
                    }
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("pinned_messages", pins);
            answer.put("messages", messages);
            return answer;
        });
    }

    /** The key of the channel a request body names by "channel_id" and "channel_type". */
    private static String channelKey(String uid, JSONObject params) {
        return State.channelKey(uid, params.getString("channel_id"), params.getByteValue("channel_type"));
    }

    /** "channel_id:channel_type:seq" entries joined by "|": the newest seq the caller holds. */
    private static Map<String, Long> lastMsgSeqs(String uid, String text) {
        Map<String, Long> known = new HashMap<>();
        if (text != null) {
            for (String entry : text.split("\\|")) {
                String[] parts = entry.split(":");
                if (parts.length == 3) {
                    known.put(State.channelKey(uid, parts[0], Byte.parseByte(parts[1])), Long.parseLong(parts[2]));
                }
            }
        }
        return known;
    }

    /** A message as WKSyncMsg reads it, for the viewer. */
    static JSONObject message(String viewerUid, State.Message message) {
        JSONObject item = new JSONObject(true);
        item.put("message_id", message.messageId);
        item.put("message_seq", message.seq);
        item.put("client_msg_no", message.clientMsgNo);
        item.put("from_uid", message.fromUid);
        item.put("channel_id", State.channelIdFor(viewerUid, message));
        item.put("channel_type", message.channelType);
        item.put("timestamp", message.timestamp);
        item.put("is_deleted", 0);
        item.put("payload", message.payload);
        return item;
    }

    /** A message's changing part as WKSyncExtraMsg reads it, for the viewer. */
    private static JSONObject extra(String viewerUid, State.Message message) {
        JSONObject item = new JSONObject(true);
        item.put("message_id", message.messageId);
        item.put("message_seq", message.seq);
        item.put("channel_id", State.channelIdFor(viewerUid, message));
        item.put("channel_type", message.channelType);
        item.put("revoke", message.revoke);
        item.put("revoker", message.revoker);
        item.put("is_pinned", message.pinned);
        item.put("content_edit", message.contentEdit);
        item.put("edited_at", message.editedAt);
        item.put("extra_version", message.extraVersion);
        return item;
    }
}
