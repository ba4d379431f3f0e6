/*
 * Creates the SDK's local schema the first time a user's database file is opened. The manager
 * classes rely on its keys: message has a UNIQUE client_msg_no and an AUTOINCREMENT client_seq,
 * message_extra is keyed by message_id, and conversation is keyed by channel id and type. Their
 * REPLACE writes overwrite rows by these keys, and order_seq with its index supports paging.
 */
package com.lorvevan.wukongim.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One SQLite database per logged-in user with the SDK's tables: messages and their extras,
 * channels, channel members, conversations, reminders, robots and robot menus.
 */
public final class WKDBHelper extends SQLiteOpenHelper {

    public WKDBHelper(Context context, String uid) {
        // Each uid gets its own file, so switching users opens a separate database. The schema
        // version is 1, and onCreate runs only when the file does not exist yet.
        super(context, "wk_" + uid + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // client_seq is the local row id that insert hands back. client_msg_no is UNIQUE, which is
        // what makes a repeated insert replace the earlier row. The columns here must match
        // MsgDbManager.values and read.
        db.execSQL("CREATE TABLE message (client_seq INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT, "
                + "message_seq INTEGER DEFAULT 0, client_msg_no TEXT UNIQUE, timestamp INTEGER DEFAULT 0, "
                + "order_seq INTEGER DEFAULT 0, from_uid TEXT, channel_id TEXT, channel_type INTEGER, "
                + "type INTEGER, content TEXT, status INTEGER DEFAULT 0, voice_status INTEGER DEFAULT 0, "
                + "is_deleted INTEGER DEFAULT 0, receipt INTEGER DEFAULT 0)");
        // Covers MsgDbManager's per-channel lookups: filtering by channel and ordering or taking
        // MAX over order_seq.
        db.execSQL("CREATE INDEX message_channel ON message (channel_id, channel_type, order_seq)");
        // Holds one row per message_id, which an extra sync can replace without touching the
        // message row; its channel columns let MAX(extra_version) be taken per channel.
        db.execSQL("CREATE TABLE message_extra (message_id TEXT PRIMARY KEY, channel_id TEXT, channel_type INTEGER, "
                + "readed INTEGER DEFAULT 0, readed_count INTEGER DEFAULT 0, unread_count INTEGER DEFAULT 0, "
                + "revoke INTEGER DEFAULT 0, revoker TEXT, is_mutual_deleted INTEGER DEFAULT 0, "
                + "is_pinned INTEGER DEFAULT 0, content_edit TEXT, edited_at INTEGER DEFAULT 0, "
                + "extra_version INTEGER DEFAULT 0)");
        // status defaults to 1 here and in channel_members, unlike the other flags, which start at
        // 0.
        db.execSQL("CREATE TABLE channel (channel_id TEXT, channel_type INTEGER, channel_name TEXT, "
                + "channel_remark TEXT, username TEXT, category TEXT, is_deleted INTEGER DEFAULT 0, avatar TEXT, avatar_cache_key TEXT, top INTEGER DEFAULT 0, "
                + "mute INTEGER DEFAULT 0, follow INTEGER DEFAULT 0, status INTEGER DEFAULT 1, "
                + "receipt INTEGER DEFAULT 0, robot INTEGER DEFAULT 0, online INTEGER DEFAULT 0, "
                + "last_offline INTEGER DEFAULT 0, version INTEGER DEFAULT 0, remote_extra TEXT, "
                + "PRIMARY KEY (channel_id, channel_type))");
        db.execSQL("CREATE TABLE channel_members (channel_id TEXT, channel_type INTEGER, member_uid TEXT, "
                + "member_name TEXT, member_remark TEXT, member_avatar TEXT, member_invite_uid TEXT, remark TEXT, "
                + "role INTEGER DEFAULT 0, status INTEGER DEFAULT 1, is_deleted INTEGER DEFAULT 0, "
                + "robot INTEGER DEFAULT 0, version INTEGER DEFAULT 0, forbidden_expiration_time INTEGER DEFAULT 0, "
                + "created_at TEXT, updated_at TEXT, extra TEXT, PRIMARY KEY (channel_id, channel_type, member_uid))");
        // last_client_msg_no points at message.client_msg_no, but no foreign key is declared, so
        // deleting messages leaves this row in place.
        db.execSQL("CREATE TABLE conversation (channel_id TEXT, channel_type INTEGER, last_client_msg_no TEXT, "
                + "last_msg_seq INTEGER DEFAULT 0, last_msg_timestamp INTEGER DEFAULT 0, "
                + "unread_count INTEGER DEFAULT 0, version INTEGER DEFAULT 0, PRIMARY KEY (channel_id, channel_type))");
        db.execSQL("CREATE TABLE reminders (reminder_id INTEGER PRIMARY KEY, message_id TEXT, channel_id TEXT, "
                + "channel_type INTEGER, message_seq INTEGER, type INTEGER, is_locate INTEGER, uid TEXT, text TEXT, "
                + "data TEXT, version INTEGER, done INTEGER, publisher TEXT)");
        db.execSQL("CREATE TABLE robot (robot_id TEXT PRIMARY KEY, username TEXT, placeholder TEXT, "
                + "inline_on INTEGER, status INTEGER, version INTEGER, created_at TEXT, updated_at TEXT)");
        db.execSQL("CREATE TABLE robot_menu (robot_id TEXT, cmd TEXT, type TEXT, remark TEXT, created_at TEXT, "
                + "updated_at TEXT, PRIMARY KEY (robot_id, cmd))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
