/*
 * Reads and writes rows of the local "reminders" table through the database that WKIM holds.
 * getReminders turns every row of one channel into a WKReminder, sorted by message_seq in
 * ascending order. saveOrUpdateReminders writes each reminder as a full row, and a row that
 * conflicts with an existing one replaces it whole. Both methods map the same thirteen columns, so
 * a column added to one must be added to the other.
 */
package com.lorvevan.wukongim.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKReminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminders of channels (mentions, requests), kept in the local database until done.
 */
public class ReminderManager extends BaseManager {

    /**
     * Returns an empty list when the channel has no rows, and try-with-resources closes the cursor
     * even if a column lookup throws.
     */
    public List<WKReminder> getReminders(String channelId, byte channelType) {
        List<WKReminder> list = new ArrayList<>();
        try (Cursor c = WKIM.getInstance().getDb().query("reminders", null, "channel_id = ? AND channel_type = ?",
                new String[]{channelId, String.valueOf(channelType)}, null, null, "message_seq")) {
            while (c.moveToNext()) {
                WKReminder r = new WKReminder();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // and that ends the whole read.
                r.reminderID = c.getLong(c.getColumnIndexOrThrow("reminder_id"));
                r.messageID = c.getString(c.getColumnIndexOrThrow("message_id"));
                r.channelID = c.getString(c.getColumnIndexOrThrow("channel_id"));
                // The stored int is narrowed back to a byte, which matches how
                // saveOrUpdateReminders wrote it.
                r.channelType = (byte) c.getInt(c.getColumnIndexOrThrow("channel_type"));
                r.messageSeq = c.getLong(c.getColumnIndexOrThrow("message_seq"));
                r.type = c.getInt(c.getColumnIndexOrThrow("type"));
                r.isLocate = c.getInt(c.getColumnIndexOrThrow("is_locate"));
                r.uid = c.getString(c.getColumnIndexOrThrow("uid"));
                r.text = c.getString(c.getColumnIndexOrThrow("text"));
                r.data = c.getString(c.getColumnIndexOrThrow("data"));
                r.version = c.getLong(c.getColumnIndexOrThrow("version"));
                r.done = c.getInt(c.getColumnIndexOrThrow("done"));
                r.publisher = c.getString(c.getColumnIndexOrThrow("publisher"));
                list.add(r);
            }
        }
        return list;
    }

    /**
     * Each reminder is inserted on its own, with no enclosing transaction.
     */
    public void saveOrUpdateReminders(List<WKReminder> reminders) {
        SQLiteDatabase db = WKIM.getInstance().getDb();
        for (WKReminder r : reminders) {
            ContentValues values = new ContentValues();
            values.put("reminder_id", r.reminderID);
            values.put("message_id", r.messageID);
            values.put("channel_id", r.channelID);
            values.put("channel_type", r.channelType);
            values.put("message_seq", r.messageSeq);
            values.put("type", r.type);
            values.put("is_locate", r.isLocate);
            values.put("uid", r.uid);
            values.put("text", r.text);
            // A null data stays SQL NULL rather than becoming the text "null".
            values.put("data", r.data == null ? null : r.data.toString());
            values.put("version", r.version);
            values.put("done", r.done);
            values.put("publisher", r.publisher);
            // CONFLICT_REPLACE removes whichever existing row clashes on a unique key and inserts
            // this one. Every column is set above, so nothing is carried over from the old row.
            db.insertWithOnConflict("reminders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
