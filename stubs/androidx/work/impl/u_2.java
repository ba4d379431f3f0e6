// Stand-in for androidx.work's WorkManagerImpl, renamed by the shrinker: its database (c) and
// constraint trackers (j_3).
package androidx.work.impl;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class u_2 {
    private static u_2 instance;

    public final Database c = new Database();
    public final Object j_3 = new Object();

    /**
     * Ignores context and creates an empty instance on first call, unlike WorkManager, which
     * returns its initialized instance or throws IllegalStateException.
     */
    public static synchronized u_2 b(Context context) {
        if (instance == null) {
            instance = new u_2();
        }
        return instance;
    }

    /** The work database; t() gives its work-spec table. */
    public static class Database {
        public final WorkSpecDao dao = new WorkSpecDao();

        public WorkSpecDao t() {
            return dao;
        }
    }

    /** Work specs by id. */
    public static class WorkSpecDao {
        public final ConcurrentHashMap<String, Object> specs = new ConcurrentHashMap<>();

        public Object getWorkSpec(String id) {
            return specs.get(id);
        }
    }
}
