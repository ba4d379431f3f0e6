/*
 * A Room insertion adapter. createQuery supplies the SQL, and bind fills its three placeholders
 * from each entity before the statement runs.
 */
package app.sync2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts SystemIdInfo rows, replacing a row with the same work id and generation.
 */
public class SystemIdInfoInsertAdapter extends EntityInsertionAdapter<SystemIdInfo> {
    public SystemIdInfoInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // The conflict resolution is REPLACE, so a clashing insert overwrites the old row instead
        // of raising a constraint error.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, SystemIdInfo entity) {
        // SQLite placeholders are 1-based. A null id goes through bindNull because bindString
        // rejects null.
        if (entity.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.workSpecId);
        }
        statement.bindLong(2, entity.generation);
        statement.bindLong(3, entity.systemId);
    }
}
