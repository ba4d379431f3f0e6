/*
 * A single process-wide WKIM holds the current uid, token and context, plus one instance of each
 * manager, created with the object and never replaced. init is the only way to set the user and
 * must run before getDb. Calling init again with another uid closes the previous database and
 * opens one for the new uid. The manager getters never return null.
 */
package com.lorvevan.wukongim;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvevan.wukongim.db.WKDBHelper;
import com.lorvevan.wukongim.manager.CMDManager;
import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.ChannelMembersManager;
import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.manager.ConversationManager;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.manager.ReminderManager;
import com.lorvevan.wukongim.manager.RobotManager;

import java.util.Objects;

import core.AppContext;

/**
 * Entry point of the IM SDK: holds the logged-in user, the user's local database and the
 * managers for channels, members, messages, conversations, reminders, robots and the connection.
 */
public final class WKIM {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final WKIM INSTANCE = new WKIM();

    /** Whether group activity notices are shown; set from the user's limits. */
    public boolean isShowGroupNotice;

    private Context context;
    private String uid;
    private String token;
    private WKDBHelper dbHelper;
    private final ChannelManager channelManager = new ChannelManager();
    private final ChannelMembersManager channelMembersManager = new ChannelMembersManager();
    private final MsgManager msgManager = new MsgManager();
    private final ConversationManager conversationManager = new ConversationManager();
    private final ReminderManager reminderManager = new ReminderManager();
    private final RobotManager robotManager = new RobotManager();
    private final CMDManager cmdManager = new CMDManager();
    private final ConnectionManager connectionManager = new ConnectionManager();

    private WKIM() {
    }

    public static WKIM getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for a logged-in user: opens that user's database; a new user closes the old one. */
    public synchronized void init(Context context, String uid, String token) {
        // The application context is kept instead of the one passed in, so an activity given here
        // is not held after it ends.
        this.context = context.getApplicationContext();
        this.token = token;
        channelManager.endFetches();
        // The same uid keeps the open helper: init("a") then init("a") reuses it, while init("b")
        // closes it and the null check below opens one for "b".
        if (dbHelper != null && !Objects.equals(uid, this.uid)) {
            dbHelper.close();
            dbHelper = null;
        }
        this.uid = uid;
        // Also covers the first call, when no helper exists yet.
        if (dbHelper == null) {
            dbHelper = new WKDBHelper(this.context, uid);
        }
    }

    /** The context given to init, or the application's before init. */
    public Context getContext() {
        // Falls back to AppContext's context, so code running before init still gets one.
        return context != null ? context : AppContext.instance.getContext();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /** The logged-in user's database; init must have run. */
    public synchronized SQLiteDatabase getDb() {
        // Shares init's lock, so the helper cannot be swapped while the database is being opened.
        if (dbHelper == null) {
            throw new IllegalStateException("WKIM.init has not been called");
        }
        return dbHelper.getWritableDatabase();
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public ChannelMembersManager getChannelMembersManager() {
        return channelMembersManager;
    }

    public MsgManager getMsgManager() {
        return msgManager;
    }

    public ConversationManager getConversationManager() {
        return conversationManager;
    }

    public ReminderManager getReminderManager() {
        return reminderManager;
    }

    public RobotManager getRobotManager() {
        return robotManager;
    }

    public CMDManager getCMDManager() {
        return cmdManager;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }
}
