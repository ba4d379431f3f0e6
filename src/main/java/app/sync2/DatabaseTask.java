/*
 * A Runnable that forces the WorkManager Room database open for writing. Any creation or upgrade
 * of the database then happens on the thread that runs this task.
 */
package app.sync2;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Work on the WorkManager database run on its own thread (kind 3 opens it for writing).
 */
public final class DatabaseTask implements Runnable {
    public final WorkDatabase_Impl database;
    public final int kind;

    public DatabaseTask(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void run() {
        database.getOpenHelper().getWritableDatabase();
    }
}
