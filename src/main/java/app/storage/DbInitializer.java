/*
 * Creates the two tables with CREATE TABLE IF NOT EXISTS, so it can run on every open without
 * error.
 */
package app.storage;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates the app's own tables in the user's database when they are missing: the favourite
 * stickers (one row per emoji and platform, emoji_id -1 holding the list version) and the friend
 * requests.
 */
public final class DbInitializer {
    private DbInitializer() {
    }

    public static void initialize(SQLiteDatabase db) {
        // IF NOT EXISTS skips a table that already exists, so new columns added here never reach
        // old tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS sticker_tab (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " emoji_id INTEGER, emoji_url TEXT, sort INTEGER DEFAULT 0, version TEXT,"
                + " platform INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS apply_tab (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " apply_uid TEXT, apply_name TEXT, token TEXT, status INTEGER DEFAULT 0,"
                + " remark TEXT, created_at TEXT)");
    }
}
