/*
 * SQLiteOpenHelper whose create and upgrade hooks do nothing, so this class never touches the
 * schema; it only opens the named file at the given version.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the user's local database file; its tables are created by DbInitializer right after the
 * database is opened, so creation and upgrade have nothing left to do here.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    /** kind tells the caller's databases apart; the app database passes 0. */
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        // kind is accepted but not stored or passed on.
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
