/*
 * Maps WKChannel objects to rows of the channel table in the database WKIM.getDb returns, so
 * WKIM.init must have run for the current user first. Every lookup goes through the private query,
 * which fills a WKChannel from each row column by column. Writes either replace a whole row or set
 * one column. remote_extra is kept as JSON text and read back by toMap, which
 * ChannelMembersDbManager also uses.
 */
package com.lorvevan.wukongim.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Reads and writes channels (users and groups) in the local database.
 */
public final class ChannelDBManager {
    private static final ChannelDBManager INSTANCE = new ChannelDBManager();

    private ChannelDBManager() {
    }

    public static ChannelDBManager getInstance() {
        return INSTANCE;
    }

    public WKChannel query(String channelId, byte channelType) {
        // Selection arguments are strings, so channelType goes in as its decimal text; for
        // example, (byte) 2 becomes "2".
        List<WKChannel> list = query("channel_id = ? AND channel_type = ?", new String[]{channelId, String.valueOf(channelType)});
        // Returns null when nothing matches; if several rows match, the first one the cursor
        // yields wins.
        return list.isEmpty() ? null : list.get(0);
    }

    /** Channels of a type with the given follow flag and status, e.g. the friends. */
    public List<WKChannel> queryWithFollowAndStatus(byte channelType, int follow, int status) {
        return query("channel_type = ? AND follow = ? AND status = ?",
                new String[]{String.valueOf(channelType), String.valueOf(follow), String.valueOf(status)});
    }

    /**
     * Writes every column from the channel, so fields left null or zero on the object overwrite
     * what was stored.
     */
    public void insertOrUpdate(WKChannel channel) {
        ContentValues values = new ContentValues();
        values.put("channel_id", channel.channelID);
        values.put("channel_type", channel.channelType);
        values.put("channel_name", channel.channelName);
        values.put("channel_remark", channel.channelRemark);
        values.put("username", channel.username);
        values.put("category", channel.category);
        values.put("is_deleted", channel.isDeleted);
        values.put("avatar", channel.avatar);
        values.put("avatar_cache_key", channel.avatarCacheKey);
        values.put("top", channel.top);
        values.put("mute", channel.mute);
        values.put("follow", channel.follow);
        values.put("status", channel.status);
        values.put("receipt", channel.receipt);
        values.put("robot", channel.robot);
        values.put("online", channel.online);
        values.put("last_offline", channel.lastOffline);
        values.put("version", channel.version);
        // A null map is stored as SQL NULL, which toMap reads back as null; otherwise the map is
        // saved as JSON text.
        values.put("remote_extra", channel.remoteExtraMap == null ? null : new JSONObject(channel.remoteExtraMap).toString());
        // CONFLICT_REPLACE deletes any row that clashes on a unique or primary key and inserts
        // this one, so the same call works for a new channel and an existing one.
        WKIM.getInstance().getDb().insertWithOnConflict("channel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Sets one column of a stored channel, such as its name, remark or avatar key. */
    public void updateField(String channelId, byte channelType, String field, String value) {
        ContentValues values = new ContentValues();
        // field is a column name, so it must be one of the channel table's columns or the update
        // fails; a missing row just changes nothing.
        values.put(field, value);
        WKIM.getInstance().getDb().update("channel", values, "channel_id = ? AND channel_type = ?",
                new String[]{channelId, String.valueOf(channelType)});
    }

    private static List<WKChannel> query(String where, String[] args) {
        List<WKChannel> list = new ArrayList<>();
        try (Cursor c = WKIM.getInstance().getDb().query("channel", null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                // column, rather than reading index -1; the stored type is narrowed back to byte
                // to match the lookups.
                WKChannel channel = new WKChannel(c.getString(c.getColumnIndexOrThrow("channel_id")),
                        (byte) c.getInt(c.getColumnIndexOrThrow("channel_type")));
                channel.channelName = c.getString(c.getColumnIndexOrThrow("channel_name"));
                channel.channelRemark = c.getString(c.getColumnIndexOrThrow("channel_remark"));
                channel.username = c.getString(c.getColumnIndexOrThrow("username"));
                channel.category = c.getString(c.getColumnIndexOrThrow("category"));
                channel.isDeleted = c.getInt(c.getColumnIndexOrThrow("is_deleted"));
                channel.avatar = c.getString(c.getColumnIndexOrThrow("avatar"));
                channel.avatarCacheKey = c.getString(c.getColumnIndexOrThrow("avatar_cache_key"));
                channel.top = c.getInt(c.getColumnIndexOrThrow("top"));
                channel.mute = c.getInt(c.getColumnIndexOrThrow("mute"));
                channel.follow = c.getInt(c.getColumnIndexOrThrow("follow"));
                channel.status = c.getInt(c.getColumnIndexOrThrow("status"));
                channel.receipt = c.getInt(c.getColumnIndexOrThrow("receipt"));
                channel.robot = c.getInt(c.getColumnIndexOrThrow("robot"));
                channel.online = c.getInt(c.getColumnIndexOrThrow("online"));
                channel.lastOffline = c.getLong(c.getColumnIndexOrThrow("last_offline"));
                channel.version = c.getLong(c.getColumnIndexOrThrow("version"));
                channel.remoteExtraMap = toMap(c.getString(c.getColumnIndexOrThrow("remote_extra")));
                list.add(channel);
            }
        }
        return list;
    }

    /**
     * Package-private so that ChannelMembersDbManager can decode its extra column the same way.
     */
    static HashMap<String, Object> toMap(String json) {
        if (json == null) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values keep their org.json types, so nested objects stay JSONObject and JSON
                // null arrives as JSONObject.NULL.
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            // Text that is not a JSON object also yields null, for example "[1]" or "abc", while
            // "{}" gives an empty map.
            return null;
        }
        return map;
    }
}
