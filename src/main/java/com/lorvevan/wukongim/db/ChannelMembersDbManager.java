/*
 * Maps WKChannelMember objects to rows of the channel_members table in the current user's database
 * from WKIM.getDb, so WKIM.init must have run first. Single and list lookups share the private
 * query, which fills each member column by column. insertOrUpdate replaces a whole row and
 * updateField sets one column. The extra column holds JSON text that ChannelDBManager.toMap turns
 * back into a map, or null when the column is NULL or not a JSON object.
 */
package com.lorvevan.wukongim.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes group members in the local database.
 */
public final class ChannelMembersDbManager {
    private static final ChannelMembersDbManager INSTANCE = new ChannelMembersDbManager();

    private ChannelMembersDbManager() {
    }

    public static ChannelMembersDbManager getInstance() {
        return INSTANCE;
    }

    public WKChannelMember query(String channelId, byte channelType, String uid) {
        // A member is matched on channel id, channel type and member uid together; removed members
        // are found too, since is_deleted is not filtered.
        List<WKChannelMember> list = query("channel_id = ? AND channel_type = ? AND member_uid = ?",
                new String[]{channelId, String.valueOf(channelType), uid}, null);
        // Returns null when the member is not stored.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The members of a channel not removed from it, in the order they were stored. */
    public List<WKChannelMember> queryMembers(String channelId, byte channelType) {
        // Rows whose is_deleted is anything other than 0 are left out.
        return query("channel_id = ? AND channel_type = ? AND is_deleted = 0",
                new String[]{channelId, String.valueOf(channelType)}, null);
    }

    public long queryMaxVersion(String channelId, byte channelType) {
        // Counts removed members as well, since is_deleted is not filtered here.
        try (Cursor c = WKIM.getInstance().getDb().rawQuery(
                "SELECT MAX(version) FROM channel_members WHERE channel_id = ? AND channel_type = ?",
                new String[]{channelId, String.valueOf(channelType)})) {
            // MAX always yields one row, which holds NULL when the channel has no stored members;
            // the 0 branch covers only a cursor with no rows.
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /**
     * Every column is written from the object, so unset fields replace the stored values.
     */
    public void insertOrUpdate(WKChannelMember member) {
        ContentValues values = new ContentValues();
        values.put("channel_id", member.channelID);
        values.put("channel_type", member.channelType);
        values.put("member_uid", member.memberUID);
        values.put("member_name", member.memberName);
        values.put("member_remark", member.memberRemark);
        values.put("member_avatar", member.memberAvatar);
        values.put("member_invite_uid", member.memberInviteUID);
        values.put("remark", member.remark);
        values.put("role", member.role);
        values.put("status", member.status);
        values.put("is_deleted", member.isDeleted);
        values.put("robot", member.robot);
        values.put("version", member.version);
        values.put("forbidden_expiration_time", member.forbiddenExpirationTime);
        values.put("created_at", member.createdAt);
        values.put("updated_at", member.updatedAt);
        // A null map is stored as SQL NULL and read back as null.
        values.put("extra", member.extraMap == null ? null : new JSONObject(member.extraMap).toString());
        // CONFLICT_REPLACE removes any row clashing on a unique or primary key and inserts this
        // one, so the same call adds or refreshes a member.
        WKIM.getInstance().getDb().insertWithOnConflict("channel_members", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Sets one column of a stored member, such as its remark. */
    public void updateField(String channelId, byte channelType, String uid, String field, String value) {
        ContentValues values = new ContentValues();
        // field is a column name and must exist in channel_members, or the update fails; no
        // matching row means no change.
        values.put(field, value);
        WKIM.getInstance().getDb().update("channel_members", values, "channel_id = ? AND channel_type = ? AND member_uid = ?",
                new String[]{channelId, String.valueOf(channelType), uid});
    }

    private static List<WKChannelMember> query(String where, String[] args, String orderBy) {
        List<WKChannelMember> list = new ArrayList<>();
        // orderBy is passed straight to SQLite; every caller here passes null.
        try (Cursor c = WKIM.getInstance().getDb().query("channel_members", null, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                WKChannelMember m = new WKChannelMember();
                m.channelID = c.getString(c.getColumnIndexOrThrow("channel_id"));
                // Narrowed to byte to match the type used by the lookups.
                m.channelType = (byte) c.getInt(c.getColumnIndexOrThrow("channel_type"));
                m.memberUID = c.getString(c.getColumnIndexOrThrow("member_uid"));
                m.memberName = c.getString(c.getColumnIndexOrThrow("member_name"));
                m.memberRemark = c.getString(c.getColumnIndexOrThrow("member_remark"));
                m.memberAvatar = c.getString(c.getColumnIndexOrThrow("member_avatar"));
                m.memberInviteUID = c.getString(c.getColumnIndexOrThrow("member_invite_uid"));
                m.remark = c.getString(c.getColumnIndexOrThrow("remark"));
                m.role = c.getInt(c.getColumnIndexOrThrow("role"));
                m.status = c.getInt(c.getColumnIndexOrThrow("status"));
                m.isDeleted = c.getInt(c.getColumnIndexOrThrow("is_deleted"));
                m.robot = c.getInt(c.getColumnIndexOrThrow("robot"));
                m.version = c.getLong(c.getColumnIndexOrThrow("version"));
                m.forbiddenExpirationTime = c.getLong(c.getColumnIndexOrThrow("forbidden_expiration_time"));
                m.createdAt = c.getString(c.getColumnIndexOrThrow("created_at"));
                m.updatedAt = c.getString(c.getColumnIndexOrThrow("updated_at"));
                m.extraMap = ChannelDBManager.toMap(c.getString(c.getColumnIndexOrThrow("extra")));
                list.add(m);
            }
        }
        return list;
    }
}
