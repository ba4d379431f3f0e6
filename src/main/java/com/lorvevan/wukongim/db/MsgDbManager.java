/*
 * Stores messages in the message table and their changing state in message_extra, joined by
 * message_id. Writes build rows with values; every read runs the SELECT join through query, and
 * read turns each row into a WKMsg with its remoteExtra filled and its payload decoded into a
 * content object. insert assigns order_seq, the key that chat pages are cut by. Extras arrive in
 * batches through saveOrUpdateExtras inside one transaction, or one field at a time through
 * updateExtraFieldWithMessageID.
 */
package com.lorvevan.wukongim.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.camera.camera2.internal.l1_2;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.msgmodel.WKContentTypes;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes messages and their extras in the local database.
 */
public final class MsgDbManager {
    private static final MsgDbManager INSTANCE = new MsgDbManager();
    /**
     * The LEFT JOIN keeps messages that have no extra row yet; their extra columns then come back
     * NULL.
     */
    private static final String SELECT = "SELECT m.*, e.readed, e.readed_count, e.unread_count, e.revoke, e.revoker, "
            + "e.is_mutual_deleted, e.is_pinned, e.content_edit, e.edited_at, e.extra_version FROM message m "
            + "LEFT JOIN message_extra e ON m.message_id = e.message_id ";

    private MsgDbManager() {
    }

    public static MsgDbManager getInstance() {
        return INSTANCE;
    }

    /** Orders messages as a chat shows them, oldest first. */
    public static int compareByOrder(WKMsg left, WKMsg right) {
        // Compares only orderSeq, so two messages with equal order compare as equal whatever their
        // timestamps.
        return Long.compare(left.orderSeq, right.orderSeq);
    }

    private static SQLiteDatabase db() {
        return WKIM.getInstance().getDb();
    }

    /** Stores a new message and gives it its local sequence and order. */
    public synchronized long insert(WKMsg msg) {
        // Runs under the instance lock, so two local inserts into one channel cannot read the same
        // MAX(order_seq) and end up sharing an order. A non-zero orderSeq set by the caller is
        // kept.
        if (msg.orderSeq == 0) {
            // Server messages get messageSeq times 1000, which leaves room for local ones after
            // them. Seq 42 gives 42000, and a message written locally next in that channel gets
            // 42001.
            msg.orderSeq = msg.messageSeq > 0 ? msg.messageSeq * 1000 : nextLocalOrder(msg.channelID, msg.channelType);
        }
        ContentValues values = values(msg);
        // client_msg_no is UNIQUE, so inserting the same message again makes SQLite delete the old
        // row and insert a new one with a fresh AUTOINCREMENT client_seq. On failure the call
        // returns -1, which then becomes clientSeq.
        msg.clientSeq = db().insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return msg.clientSeq;
    }

    /** A message that is not yet on the server sorts just after the channel's newest one. */
    private long nextLocalOrder(String channelId, byte channelType) {
        // There is no is_deleted filter, so deleted rows count too, and a local order never reuses
        // one of theirs.
        try (Cursor cursor = db().rawQuery("SELECT MAX(order_seq) FROM message WHERE channel_id = ? AND channel_type = ?",
                new String[]{channelId, String.valueOf(channelType)})) {
            long max = cursor.moveToFirst() ? cursor.getLong(0) : 0;
            return max + 1;
        }
    }

    /** Records the server's answer to a send: its id, sequence and the new status. */
    public void updateSendResult(long clientSeq, String messageID, long messageSeq, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // A null messageID leaves message_id and message_seq as they were, so a failed send only
        // changes status. order_seq is never touched here, so the message keeps its place in the
        // chat.
        if (messageID != null) {
            values.put("message_id", messageID);
            values.put("message_seq", messageSeq);
        }
        // Matched by client_seq, the value insert returned.
        db().update("message", values, "client_seq = ?", new String[]{String.valueOf(clientSeq)});
    }

    /** Rewrites the stored content of a message, e.g. after its files were uploaded. */
    public void updateContent(String clientMsgNO, String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        // Matched by client_msg_no; other columns and any edit in message_extra stay as they are.
        db().update("message", values, "client_msg_no = ?", new String[]{clientMsgNO});
    }

    public WKMsg queryWithClientMsgNo(String clientMsgNO) {
        List<WKMsg> list = query("WHERE m.client_msg_no = ?", new String[]{clientMsgNO});
        return list.isEmpty() ? null : list.get(0);
    }

    public WKMsg queryWithMessageID(String messageID) {
        List<WKMsg> list = query("WHERE m.message_id = ?", new String[]{messageID});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<WKMsg> queryWithClientMsgNos(List<String> clientMsgNos) {
        List<WKMsg> result = new ArrayList<>();
        // Runs one query per number. Numbers with no stored message are skipped, and the result
        // follows the input order.
        for (String clientMsgNo : clientMsgNos) {
            WKMsg msg = queryWithClientMsgNo(clientMsgNo);
            if (msg != null) {
                result.add(msg);
            }
        }
        return result;
    }

    /** Up to limit messages of a channel older than the given order (0: the newest), oldest first. */
    public List<WKMsg> queryChannelMessages(String channelId, byte channelType, long beforeOrderSeq, int limit) {
        // Rows flagged is_deleted are left out of chat pages.
        String where = "WHERE m.channel_id = ? AND m.channel_type = ? AND m.is_deleted = 0 ";
        // Arguments go to rawQuery as strings, so the casts turn the order bound and the LIMIT
        // into integers. DESC with LIMIT keeps the newest rows below the bound: a bound of 5000
        // with limit 20 yields the 20 highest orders under 5000.
        String order = "ORDER BY m.order_seq DESC LIMIT CAST(? AS INTEGER)";
        List<WKMsg> list = beforeOrderSeq == 0
                ? query(where + order, new String[]{channelId, String.valueOf(channelType), String.valueOf(limit)})
                : query(where + "AND m.order_seq < CAST(? AS INTEGER) " + order, new String[]{channelId,
                String.valueOf(channelType), String.valueOf(beforeOrderSeq), String.valueOf(limit)});
        Collections.sort(list, new l1_2(6));
        return list;
    }

    public void deleteWithClientMsgNo(String clientMsgNO) {
        db().delete("message", "client_msg_no = ?", new String[]{clientMsgNO});
    }

    public void clearWithChannel(String channelId, byte channelType) {
        db().delete("message", "channel_id = ? AND channel_type = ?", new String[]{channelId, String.valueOf(channelType)});
    }

    /** Sets one extra column (such as is_pinned) of a message. */
    public void updateExtraFieldWithMessageID(String messageID, String field, String value) {
        ContentValues values = new ContentValues();
        values.put(field, value);
        // Updates the extra row when one exists. Otherwise it inserts a row holding only
        // message_id and this field; that row's channel_id and channel_type stay NULL, so
        // queryMaxExtraVersion for the channel does not see it.
        if (db().update("message_extra", values, "message_id = ?", new String[]{messageID}) == 0) {
            values.put("message_id", messageID);
            db().insert("message_extra", null, values);
        }
    }

    /** The newest extra version stored for a channel; extra syncs continue from it. */
    public long queryMaxExtraVersion(String channelId, byte channelType) {
        // Filters on message_extra's own channel columns; a channel with no extras gives a single
        // NULL row.
        try (Cursor cursor = db().rawQuery("SELECT MAX(extra_version) FROM message_extra WHERE channel_id = ? AND channel_type = ?",
                new String[]{channelId, String.valueOf(channelType)})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** Stores the extras the server reports for messages. */
    public void saveOrUpdateExtras(List<WKMsgExtra> extras) {
        SQLiteDatabase db = db();
        // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every row back.
        db.beginTransaction();
        try {
            for (WKMsgExtra extra : extras) {
                ContentValues values = new ContentValues();
                values.put("message_id", extra.messageID);
                values.put("channel_id", extra.channelID);
                values.put("channel_type", extra.channelType);
                values.put("readed", extra.readed);
                values.put("readed_count", extra.readedCount);
                values.put("unread_count", extra.unreadCount);
                values.put("revoke", extra.revoke);
                values.put("revoker", extra.revoker);
                values.put("is_mutual_deleted", extra.isMutualDeleted);
                values.put("is_pinned", extra.isPinned);
                values.put("content_edit", extra.contentEdit);
                values.put("edited_at", extra.editedAt);
                values.put("extra_version", extra.extraVersion);
                // REPLACE on the message_id key overwrites the whole extra row, including fields
                // set earlier by updateExtraFieldWithMessageID.
                db.insertWithOnConflict("message_extra", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ContentValues values(WKMsg msg) {
        ContentValues values = new ContentValues();
        values.put("message_id", msg.messageID);
        values.put("message_seq", msg.messageSeq);
        values.put("client_msg_no", msg.clientMsgNO);
        values.put("timestamp", msg.timestamp);
        values.put("order_seq", msg.orderSeq);
        values.put("from_uid", msg.fromUID);
        values.put("channel_id", msg.channelID);
        values.put("channel_type", msg.channelType);
        values.put("type", msg.type);
        values.put("content", msg.content);
        values.put("status", msg.status);
        values.put("voice_status", msg.voiceStatus);
        values.put("is_deleted", msg.isDeleted);
        // A message without a setting is stored as not wanting receipts.
        values.put("receipt", msg.setting == null ? 0 : msg.setting.receipt);
        return values;
    }

    private static List<WKMsg> query(String where, String[] args) {
        List<WKMsg> list = new ArrayList<>();
        // where must begin with WHERE, since it is appended straight after the join.
        try (Cursor cursor = db().rawQuery(SELECT + where, args)) {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        }
        return list;
    }

    private static WKMsg read(Cursor c) {
        WKMsg msg = new WKMsg();
        // getColumnIndexOrThrow throws if a column is missing, so SELECT and read must list the
        // same names.
        msg.clientSeq = c.getLong(c.getColumnIndexOrThrow("client_seq"));
        msg.messageID = c.getString(c.getColumnIndexOrThrow("message_id"));
        msg.messageSeq = c.getLong(c.getColumnIndexOrThrow("message_seq"));
        msg.clientMsgNO = c.getString(c.getColumnIndexOrThrow("client_msg_no"));
        msg.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
        msg.orderSeq = c.getLong(c.getColumnIndexOrThrow("order_seq"));
        msg.fromUID = c.getString(c.getColumnIndexOrThrow("from_uid"));
        msg.channelID = c.getString(c.getColumnIndexOrThrow("channel_id"));
        msg.channelType = (byte) c.getInt(c.getColumnIndexOrThrow("channel_type"));
        msg.type = c.getInt(c.getColumnIndexOrThrow("type"));
        msg.content = c.getString(c.getColumnIndexOrThrow("content"));
        msg.status = c.getInt(c.getColumnIndexOrThrow("status"));
        msg.voiceStatus = c.getInt(c.getColumnIndexOrThrow("voice_status"));
        msg.isDeleted = c.getInt(c.getColumnIndexOrThrow("is_deleted"));
        // setting and remoteExtra are created with every WKMsg, so they can be filled in place.
        msg.setting.receipt = c.getInt(c.getColumnIndexOrThrow("receipt"));
        WKMsgExtra extra = msg.remoteExtra;
        // The extra's keys come from the message row, since the join selects no key or channel
        // columns from message_extra.
        extra.messageID = msg.messageID;
        extra.channelID = msg.channelID;
        extra.channelType = msg.channelType;
        extra.readed = c.getInt(c.getColumnIndexOrThrow("readed"));
        extra.readedCount = c.getInt(c.getColumnIndexOrThrow("readed_count"));
        extra.unreadCount = c.getInt(c.getColumnIndexOrThrow("unread_count"));
        extra.revoke = c.getInt(c.getColumnIndexOrThrow("revoke"));
        extra.revoker = c.getString(c.getColumnIndexOrThrow("revoker"));
        extra.isMutualDeleted = c.getInt(c.getColumnIndexOrThrow("is_mutual_deleted"));
        extra.isPinned = c.getInt(c.getColumnIndexOrThrow("is_pinned"));
        extra.contentEdit = c.getString(c.getColumnIndexOrThrow("content_edit"));
        extra.editedAt = c.getLong(c.getColumnIndexOrThrow("edited_at"));
        extra.extraVersion = c.getLong(c.getColumnIndexOrThrow("extra_version"));
        // Decoding runs on every read; a payload that does not parse still goes through decode's
        // fallback.
        msg.baseContentMsgModel = decode(msg.type, msg.content);
        if (extra.contentEdit != null && !extra.contentEdit.isEmpty()) {
            extra.contentEditMsgModel = decode(msg.type, extra.contentEdit);
        }
        return msg;
    }

    /** Turns a stored payload back into its content object. */
    public static com.lorvevan.wukongim.msgmodel.WKMessageContent decode(int type, String content) {
        try {
            // A null or empty payload is parsed as an empty JSON object.
            return WKContentTypes.decode(type, new JSONObject(content == null || content.isEmpty() ? "{}" : content));
        } catch (JSONException e) {
            // Malformed JSON falls back to an empty object, so a JSONException never escapes here;
            // what that yields is up to WKContentTypes.
            return WKContentTypes.decode(type, new JSONObject());
        }
    }
}
