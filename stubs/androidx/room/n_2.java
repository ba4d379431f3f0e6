// Stand-in for a shrinker-renamed Room class: the invalidation tracker of a database.
package androidx.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Tracks changed tables of database a: e is set while a refresh is pending, i holds the
 * observers, g clears the invalidation flags.
 */
public class n_2 {
    public final Db a;
    public final AtomicBoolean e = new AtomicBoolean();
    public final Map<Object, m_2> i = new LinkedHashMap<>();
    public SupportSQLiteStatement g;

    public n_2(Db a) {
        this.a = a;
    }

    /** Whether the tracker is set up: its database is open. */
    public boolean a() {
        return a.g() != null;
    }

    /** The tracked database: its lock (h), open helper (g) and query (k). */
    public abstract static class Db {
        public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();

        public abstract Helper g();

        public abstract Cursor k(Object query, CancellationSignal signal);
    }

    /** The database's open helper; E() gives the writable database. */
    public interface Helper {
        Database E();
    }

    /** The writable database's transactions. */
    public interface Database {
        boolean isInTransaction();

        void beginTransaction();

        void setTransactionSuccessful();

        void endTransaction();
    }
}
