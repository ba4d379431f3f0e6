/*
 * Singleton app-wide holder reachable as instance or INSTANCE. getHelper looks up the signed-in
 * uid and returns ResponseCallback.getInstance for it, and getHandle and getDb both go through
 * getHelper. Each of them therefore returns null while no uid is stored or before AppContext is
 * set.
 */
package database;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.chat.base.config.MediaUrlHelper;

import app.storage.ResponseCallback;
import core.AppContext;

/**
 * The app-wide holder: the application, the signed-in user's local database (named after the
 * uid) and a few app states shared between screens.
 */
public class AppDatabase extends AgreementStore {
    public static final AppDatabase instance = new AppDatabase();
    public static final AppDatabase INSTANCE = instance;

    /** Set while a picked image or video is open in the media editor. */
    public boolean mediaEditing;

    public Context getContext() {
        return AppContext.instance.getContext();
    }

    public Application getApplication() {
        // The stored context is an application context, so this cast holds once AppContext.init
        // has run.
        return (Application) getContext();
    }

    /** The signed-in user's database, opened on first use; null when nobody is signed in. */
    public ResponseCallback getHelper() {
        String uid = MediaUrlHelper.getUid();
        if (TextUtils.isEmpty(uid) || getContext() == null) {
            return null;
        }
        return ResponseCallback.getInstance(getContext(), uid);
    }

    public ResponseCallback getHandle() {
        return getHelper();
    }

    public SQLiteDatabase getDb() {
        ResponseCallback helper = getHelper();
        // The result of getSecondary is cast to SQLiteDatabase.
        return helper == null ? null : (SQLiteDatabase) helper.getSecondary();
    }
}
