/*
 * Static helper that turns a column name into an index, throwing instead of returning -1.
 */
package db;

import android.database.Cursor;

/**
 * Cursor helpers.
 */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The index of a column; throws when the cursor has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
