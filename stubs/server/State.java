// Stand-in for the app's servers: everything the stand-in knows, kept in memory. Tests and runs set it
// through these calls; the routes read and change it.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's in-memory state: server IDs, accounts and sessions, groups, app config, and the
 * messages and per-user conversations. Every method locks the whole state.
 */
public final class State {

    /** The node-info file of one server ID. */
    public static final class ServerId {
        public boolean ban;
        public List<String> http = new ArrayList<>();
        public List<String> tcp = new ArrayList<>();
    }

    /** A user: login data, wallet balance in hundredths (0 until a test or run sets it), limits. */
    public static final class Account {
        public String uid;
        public String phone;
        public String password;
        public String name;
        public String avatar;
        public long balance;
        public boolean payPasswordSet;
        public String payPassword;
        public String lockScreenPwd;
        /** The delay before the lock screen asks for its password, in minutes. */
        public int lockAfterMinute;
        /** The wallet bills (reference_id, title, amount in hundredths, created_at), oldest first. */
        public final List<JSONObject> bills = new ArrayList<>();
        /** 1 male, 0 female. */
        public int sex = 1;
        public final JSONObject limit = new JSONObject(true);
        /** The favourite stickers (emojiId, emojiUrl, sort, version). */
        public final List<JSONObject> stickers = new ArrayList<>();
        /** With the device lock on, a login from a device not in devices waits for its code (110). */
        public boolean deviceLock;
        public final List<String> devices = new ArrayList<>();
        public String pendingDevice;
        /** The device that registered the account, null for one made otherwise. */
        public String registeredFrom;
        public boolean pcOnline;
        /** When the user last left the IM server (seconds), 0 if never. */
        public long lastOffline;
    }

    /** A group chat and its members' uids. */
    public static final class Group {
        public String groupNo;
        public String name;
        public String owner;
        public final List<String> members = new ArrayList<>();
        public String notice = "";
        /** Group-wide switches (forbidden, invite, ...), 0 or 1. */
        public final JSONObject settings = new JSONObject(true);
        /** Each member's row as GroupMember reads it, by uid; a removed member's stays, is_deleted 1. */
        public final Map<String, JSONObject> rows = new LinkedHashMap<>();
        /** Invitations waiting for a manager's confirmation: the invited uids by invite number. */
        public final Map<String, List<String>> invites = new LinkedHashMap<>();
    }

    /** A red envelope: its channel as the sender names it, amounts in hundredths, claims by uid. */
    public static final class Envelope {
        public String packetNo;
        public String type;
        public String sender;
        public String channelId;
        public byte channelType;
        public long total;
        public int num;
        public String remark;
        public long created;
        public final Map<String, Long> claims = new LinkedHashMap<>();
        public final Map<String, Long> claimTimes = new LinkedHashMap<>();
    }

    /** A message as stored once for its channel; the extra fields change after sending. */
    public static final class Message {
        public String messageId;
        public long seq;
        public String clientMsgNo;
        public String fromUid;
        public String channelKey;
        public byte channelType;
        public long timestamp;
        public JSONObject payload;
        public int revoke;
        public String revoker;
        public int pinned;
        public String contentEdit;
        public long editedAt;
        public long extraVersion;
        /** Whether the sender asked for read receipts, and the users who reported it read. */
        public int receipt;
        public final List<String> readBy = new ArrayList<>();
    }

    /** One user's view of a channel: unread count, newest message, and the cleared-up-to seq. */
    public static final class Conversation {
        public String channelId;
        public byte channelType;
        public int unread;
        public long timestamp;
        public long lastSeq;
        public String lastClientMsgNo;
        public long version;
        public long offsetSeq;
    }

    public final Map<String, ServerId> serverIds = new LinkedHashMap<>();
    /** The node-info URL patterns the address list answers; start() puts in the stand-in's own. */
    public final List<String> nodeInfoPatterns = new ArrayList<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> sessions = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    /** The fields of the app config (WKAPPConfig) the stand-in serves. */
    public final JSONObject appConfig = new JSONObject(true);
    public final List<JSONObject> banners = new ArrayList<>();
    /** The newest Android version on offer (app_version, download_url, is_force), none if empty. */
    public final JSONObject androidVersion = new JSONObject(true);
    public final Map<String, List<Message>> channels = new LinkedHashMap<>();
    public final Map<String, Map<String, Conversation>> conversations = new LinkedHashMap<>();
    /** Per user: the notices of conversations deleted on the server (Id, ChannelID, ChannelType). */
    public final Map<String, List<JSONObject>> deletedConversations = new LinkedHashMap<>();
    /** Per user and channel, the user's own settings of it ("top", "mute"), by "uid/type/channelId". */
    public final Map<String, JSONObject> channelSettings = new LinkedHashMap<>();
    /** Stored files by path; the file routes serve them. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The sensitive-word list (version, tips, list), none while its version is 0. */
    public final JSONObject sensitiveWords = new JSONObject(true);
    /** What each QR code leads to (type and data, as the scan result reads it), by code. */
    public final Map<String, JSONObject> qrCodes = new LinkedHashMap<>();
    /** The SMS code last sent to each phone ("zone/phone"). */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** The account the stand-in's third party signs in, and its login codes with that uid. */
    public String thirdPartyUid;
    public final Map<String, String> thirdLogins = new LinkedHashMap<>();
    /** Web/PC login codes shown as QR codes: the uid that granted it, "" until then. */
    public final Map<String, String> webLogins = new LinkedHashMap<>();
    /** The x of each captcha's gap, by captcha key; a key counts for one answer. */
    public final Map<String, Integer> captchas = new LinkedHashMap<>();
    public final Map<String, Envelope> envelopes = new LinkedHashMap<>();
    /** A friend request not yet accepted: its token, who asked whom, the remark. */
    public static final class FriendApply {
        public String token;
        public String fromUid;
        public String toUid;
        public String remark;
    }

    public final List<FriendApply> friendApplies = new ArrayList<>();
    /** Per uid: each friend's uid and the version of that friendship. */
    public final Map<String, Map<String, Long>> friends = new LinkedHashMap<>();
    /** Per uid: the remark that user gave each friend, by the friend's uid. */
    public final Map<String, Map<String, String>> remarks = new LinkedHashMap<>();
    /** The uid each vercode a search or contacts list handed out leads to. */
    public final Map<String, String> vercodes = new LinkedHashMap<>();
    /** Per uid: the phone contacts uploaded (name, zone, phone). */
    public final Map<String, List<JSONObject>> mailLists = new LinkedHashMap<>();
    /** The uids in the call going on in a channel, by channel key; only a test or run sets them. */
    public final Map<String, List<String>> calls = new LinkedHashMap<>();
    private long counter;

    public synchronized Map<String, Long> friendsOf(String uid) {
        return friends.computeIfAbsent(uid, key -> new LinkedHashMap<>());
    }

    public synchronized Map<String, String> remarksOf(String uid) {
        return remarks.computeIfAbsent(uid, key -> new LinkedHashMap<>());
    }

    /** Makes a and b friends of each other, with a new version on both sides. */
    public synchronized void makeFriends(String a, String b) {
        friendsOf(a).put(b, next());
        friendsOf(b).put(a, next());
    }

    /** A new vercode that leads to uid. */
    public synchronized String vercode(String uid) {
        String vercode = "vc" + next();
        vercodes.put(vercode, uid);
        return vercode;
    }

    /** A number higher than every one handed out before; ids and versions come from it. */
    public synchronized long next() {
        return ++counter;
    }

    public synchronized String addAccount(String phone, String password, String name) {
        Account account = new Account();
        account.uid = "u" + next();
        account.phone = phone;
        account.password = password;
        account.name = name;
        account.limit.put("hideFriendOnlineState", 0);
        account.limit.put("groupActivityRemind", 1);
        account.limit.put("uploadPictureOrVideo", 1);
        account.limit.put("uploadPictureOrVideoMax", 100);
        accounts.put(account.uid, account);
        return account.uid;
    }

    /** Keeps what a new QR code leads to: opened in the app (forward native), its type and data. Returns the code. */
    public synchronized String addQrCode(String type, JSONObject data) {
        JSONObject target = new JSONObject(true);
        target.put("forward", "native");
        target.put("type", type);
        target.put("data", data);
        String code = "q" + next();
        qrCodes.put(code, target);
        return code;
    }

    /** Whether the point ("x,y") hits the gap of the captcha key within 5 pixels; the key is used up. */
    public synchronized boolean passCaptcha(String key, String point) {
        Integer gapX = key == null ? null : captchas.remove(key);
        return gapX != null && point != null && Math.abs(Integer.parseInt(point.split(",")[0].trim()) - gapX) <= 5;
    }

    public synchronized JSONObject channelSetting(String uid, String channelId, byte channelType) {
        return channelSettings.computeIfAbsent(uid + "/" + channelType + "/" + channelId, key -> new JSONObject(true));
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone != null && account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    /** Opens a session for uid; the app sends the token in its "token" header. */
    public synchronized String startSession(String uid) {
        String token = "t" + next() + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        sessions.put(token, uid);
        return token;
    }

    public synchronized Account accountOfToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    public synchronized void setBalance(String uid, long hundredths) {
        accounts.get(uid).balance = hundredths;
    }

    public synchronized void setUserLimit(String uid, String key, Object value) {
        accounts.get(uid).limit.put(key, value);
    }

    public synchronized void setAppConfig(String key, Object value) {
        appConfig.put(key, value);
    }

    public synchronized void addBanner(String cover, String url) {
        JSONObject banner = new JSONObject(true);
        banner.put("banner_no", "b" + next());
        banner.put("cover", cover);
        banner.put("url", url);
        banners.add(banner);
    }

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    public synchronized void setAndroidVersion(String version, String downloadUrl, boolean force) {
        androidVersion.put("app_version", version);
        androidVersion.put("download_url", downloadUrl);
        androidVersion.put("is_force", force ? 1 : 0);
    }

    public synchronized String addGroup(String name, String owner, List<String> members) {
        Group group = new Group();
        group.groupNo = "g" + next();
        group.name = name;
        group.owner = owner;
        group.members.add(owner);
        for (String member : members) {
            if (!group.members.contains(member)) {
                group.members.add(member);
            }
        }
        groups.put(group.groupNo, group);
        return group.groupNo;
    }

    /**
     * The key a channel's messages are kept under: a person chat (type 1) is one channel for both
     * users, so its key holds both uids in order; other channels are keyed by their id.
     */
    public static String channelKey(String viewerUid, String channelId, byte channelType) {
        if (channelType == 1) {
            return viewerUid.compareTo(channelId) < 0
                    ? "1:" + viewerUid + ":" + channelId : "1:" + channelId + ":" + viewerUid;
        }
        return channelType + ":" + channelId;
    }

    /** The channel id the viewer sees: the other user of a person chat, else the stored id. */
    public static String channelIdFor(String viewerUid, Message message) {
        String[] parts = message.channelKey.split(":", 3);
        if (message.channelType == 1) {
            return parts[1].equals(viewerUid) ? parts[2] : parts[1];
        }
        return parts[1];
    }

    /** The uids that see a channel: both users of a person chat, the members of a group. */
    public synchronized List<String> viewers(String channelKey, byte channelType) {
        String[] parts = channelKey.split(":", 3);
        List<String> uids = new ArrayList<>();
        if (channelType == 1) {
            uids.add(parts[1]);
            if (!parts[2].equals(parts[1])) {
                uids.add(parts[2]);
            }
        } else {
            Group group = groups.get(parts[1]);
            if (group != null) {
                uids.addAll(group.members);
            }
        }
        return uids;
    }

    /**
     * Stores a message sent by fromUid to the channel (as fromUid names it) with the next seq of
     * that channel, and updates the conversation of every user who sees the channel: the newest
     * message, a new version, and one more unread message for all but the sender.
     */
    public synchronized Message storeMessage(String fromUid, String channelId, byte channelType,
                                             String clientMsgNo, JSONObject payload) {
        Message message = new Message();
        message.channelKey = channelKey(fromUid, channelId, channelType);
        List<Message> list = channels.computeIfAbsent(message.channelKey, key -> new ArrayList<>());
        message.seq = list.isEmpty() ? 1 : list.get(list.size() - 1).seq + 1;
        message.messageId = String.valueOf(next());
        message.clientMsgNo = clientMsgNo == null ? "c" + message.messageId : clientMsgNo;
        message.fromUid = fromUid;
        message.channelType = channelType;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.payload = payload;
        list.add(message);
        for (String uid : viewers(message.channelKey, channelType)) {
            String viewedId = channelIdFor(uid, message);
            Conversation conversation = conversations.computeIfAbsent(uid, key -> new LinkedHashMap<>())
                    .computeIfAbsent(message.channelKey, key -> new Conversation());
            conversation.channelId = viewedId;
            conversation.channelType = channelType;
            conversation.timestamp = message.timestamp;
            conversation.lastSeq = message.seq;
            conversation.lastClientMsgNo = message.clientMsgNo;
            conversation.version = next();
            if (!uid.equals(fromUid)) {
                conversation.unread++;
            }
        }
        return message;
    }

    public synchronized Message findMessage(String messageId) {
        for (List<Message> list : channels.values()) {
            for (Message message : list) {
                if (message.messageId.equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Pins or unpins a message; its extra version moves so extra syncs pick the change up. */
    public synchronized void setPinned(String messageId, boolean pinned) {
        Message message = findMessage(messageId);
        message.pinned = pinned ? 1 : 0;
        message.extraVersion = next();
    }

    /** Deletes uid's conversation with the channel and leaves a notice for uid's other devices. */
    public synchronized void deleteConversation(String uid, String channelId, byte channelType) {
        Map<String, Conversation> own = conversations.get(uid);
        if (own == null || own.remove(channelKey(uid, channelId, channelType)) == null) {
            return;
        }
        JSONObject notice = new JSONObject(true);
        notice.put("Id", (int) next());
        notice.put("ChannelID", channelId);
        notice.put("ChannelType", channelType);
        deletedConversations.computeIfAbsent(uid, key -> new ArrayList<>()).add(notice);
    }

    /** The messages of a channel that uid still sees (after uid's cleared-up-to seq), oldest first. */
    public synchronized List<Message> visibleMessages(String uid, String channelKey) {
        List<Message> all = channels.get(channelKey);
        List<Message> visible = new ArrayList<>();
        if (all == null) {
            return visible;
        }
        Map<String, Conversation> own = conversations.get(uid);
        Conversation conversation = own == null ? null : own.get(channelKey);
        long offset = conversation == null ? 0 : conversation.offsetSeq;
        for (Message message : all) {
            if (message.seq > offset) {
                visible.add(message);
            }
        }
        return visible;
    }
}
