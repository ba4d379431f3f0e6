/*
 * Stores sync versions per type and key in a private preferences file, and only ever raises them.
 */
package sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvevan.wukongim.WKIM;

/**
 * The newest version synced from the server, per data type and key, kept in preferences.
 */
public final class SyncVersions {
    public static final SyncVersions instance = new SyncVersions();

    private SharedPreferences prefs() {
        return WKIM.getInstance().getContext().getSharedPreferences("sync_versions", Context.MODE_PRIVATE);
    }

    /** Keeps version for (type, key) when it is newer than the stored one. */
    public void updateVersion(int type, long version, String key) {
        // Type 3 with key abc gives the name 3_abc. A missing entry reads as 0, so only versions
        // above zero are ever written.
        String name = type + "_" + key;
        if (version > prefs().getLong(name, 0)) {
            prefs().edit().putLong(name, version).apply();
        }
    }
}
