/*
 * Singleton that ends the current login and opens the server-ID screen. signOut first calls reset,
 * which disconnects the IM connection, clears the media URL helper, sets the database's disconnect
 * flag to false and drops the session token. It then starts IDSettingActivity from the app
 * context.
 */
package session;

import android.content.Context;
import android.content.Intent;
import com.chat.base.config.MediaUrlHelper;
import com.chat.login.ui.IDSettingActivity;
import com.lorvevan.wukongim.WKIM;
import database.AppDatabase;
import app.session.Session;
import core.AppContext;

/**
 * Ends the session of the logged-in user.
 */
public final class SessionManager {
    public static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    /**
     * Forgets the logged-in user: the IM connection closes and the stored user, token and session
     * go.
     */
    public void reset() {
        // The IM connection is closed first, before the token is cleared.
        WKIM.getInstance().getConnectionManager().disconnect();
        MediaUrlHelper.clear();
        AppDatabase.instance.disconnect = false;
        Session.instance.token = null;
    }

    /**
     * Logs out and opens the server-ID screen on a new task; from goes along as its "from" extra.
     */
    public static void signOut(int from) {
        // Reset runs before the new screen starts, so that screen never sees the old token.
        instance.reset();
        Context context = AppContext.instance.getContext();
        Intent intent = new Intent(context, IDSettingActivity.class);
        intent.putExtra("from", from);
        // NEW_TASK lets the activity start from a context that is not an Activity, and CLEAR_TASK
        // removes the old screens, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
