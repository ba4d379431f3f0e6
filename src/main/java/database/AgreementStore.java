/*
 * Holds the app database settings and opens the database once init is called.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import core.AppContext;

/**
 * App set-up that waits for the privacy agreement: the app database (name, key) is opened once the
 * user agreed; disconnect says whether the IM connection is dropped in the background.
 */
public class AgreementStore {
    public String name = "wk_app.db";
    public String key = "";
    public boolean disconnect;
    public SQLiteDatabase database;

    /** Opens the app database. */
    public void init(String name, String key) {
        this.name = name;
        this.key = key;
        // Opens or creates a private database file through the application context, so
        // AppContext.init must have run first.
        database = AppContext.instance.getContext().openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }
}
