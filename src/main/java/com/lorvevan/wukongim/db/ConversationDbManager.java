/*
 * Keeps one conversation row per channel, keyed by channel id and type. saveWithMsg loads the row
 * through query, folds a new message into it and writes it back with save. Because save replaces
 * on conflict, it overwrites the whole row. queryAll and the single-channel query share the
 * private query, which maps each cursor row to a WKUIConversationMsg, newest timestamp first.
 * Every call goes through the database WKIM hands out, and the class keeps no state beyond its
 * single instance.
 */
package com.lorvevan.wukongim.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the conversation list (one row per channel with its last message) in the
 * local database.
 */
public final class ConversationDbManager {
    private static final ConversationDbManager INSTANCE = new ConversationDbManager();

    private ConversationDbManager() {
    }

    public static ConversationDbManager getInstance() {
        return INSTANCE;
    }

    /** Makes a message the channel's last one; addUnread counts it as unread. */
    public WKUIConversationMsg saveWithMsg(WKMsg msg, int addUnread) {
        // A channel with no row yet starts from a fresh object whose counters and timestamp are
        // zero, so any message with a non-negative timestamp becomes its last one.
        WKUIConversationMsg conv = query(msg.channelID, msg.channelType);
        if (conv == null) {
            conv = new WKUIConversationMsg();
            conv.channelID = msg.channelID;
            conv.channelType = msg.channelType;
        }
        // An older message arriving late does not replace the last message. With 100 stored and a
        // message stamped 90, clientMsgNo, lastMsgSeq and the cached message stay as they are, yet
        // the unread count below still grows.
        if (msg.timestamp >= conv.lastMsgTimestamp) {
            conv.clientMsgNo = msg.clientMsgNO;
            conv.lastMsgSeq = msg.messageSeq;
            conv.lastMsgTimestamp = msg.timestamp;
            conv.setWkMsg(msg);
        }
        conv.unreadCount += addUnread;
        // Passing the row's own version keeps the synced version unchanged on a local save; a new
        // row gets 0.
        save(conv, conv.version);
        return conv;
    }

    public void save(WKUIConversationMsg conv, long version) {
        ContentValues values = new ContentValues();
        values.put("channel_id", conv.channelID);
        values.put("channel_type", conv.channelType);
        values.put("last_client_msg_no", conv.clientMsgNo);
        values.put("last_msg_seq", conv.lastMsgSeq);
        values.put("last_msg_timestamp", conv.lastMsgTimestamp);
        values.put("unread_count", conv.unreadCount);
        values.put("version", version);
        // The primary key is (channel_id, channel_type), so REPLACE swaps out the existing row,
        // and any column not put here falls back to its default.
        WKIM.getInstance().getDb().insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public WKUIConversationMsg query(String channelId, byte channelType) {
        // The channel type is bound as its decimal text; the primary key allows at most one row,
        // so this returns that row or null.
        List<WKUIConversationMsg> list = query("channel_id = ? AND channel_type = ?", new String[]{channelId, String.valueOf(channelType)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** All conversations, newest first. */
    public List<WKUIConversationMsg> queryAll() {
        return query(null, null);
    }

    public long queryMaxVersion() {
        try (Cursor c = WKIM.getInstance().getDb().rawQuery("SELECT MAX(version) FROM conversation", null)) {
            // MAX over an empty table still yields one row, holding NULL.
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /** Removes a channel's conversation; returns whether there was one. */
    public boolean deleteWithChannel(String channelId, byte channelType, int isDeleted) {
        return WKIM.getInstance().getDb().delete("conversation", "channel_id = ? AND channel_type = ?",
                new String[]{channelId, String.valueOf(channelType)}) > 0;
    }

    private static List<WKUIConversationMsg> query(String where, String[] args) {
        List<WKUIConversationMsg> list = new ArrayList<>();
        try (Cursor c = WKIM.getInstance().getDb().query("conversation", null, where, args, null, null,
                "last_msg_timestamp DESC")) {
            while (c.moveToNext()) {
                WKUIConversationMsg conv = new WKUIConversationMsg();
                conv.channelID = c.getString(c.getColumnIndexOrThrow("channel_id"));
                // Stored as an INTEGER and narrowed back to a byte.
                conv.channelType = (byte) c.getInt(c.getColumnIndexOrThrow("channel_type"));
                conv.clientMsgNo = c.getString(c.getColumnIndexOrThrow("last_client_msg_no"));
                conv.lastMsgSeq = c.getLong(c.getColumnIndexOrThrow("last_msg_seq"));
                conv.lastMsgTimestamp = c.getLong(c.getColumnIndexOrThrow("last_msg_timestamp"));
                conv.unreadCount = c.getInt(c.getColumnIndexOrThrow("unread_count"));
                conv.version = c.getLong(c.getColumnIndexOrThrow("version"));
                list.add(conv);
            }
        }
        return list;
    }
}
