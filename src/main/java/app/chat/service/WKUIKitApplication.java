/*
 * Bootstraps the chat UI kit: init records the application context, hands the current user to the
 * IM SDK, lets the sync manager and the chat module register, then registers the login and Me-tab
 * entries with MessageSender. Logging out and switching server both go through quit, which ends
 * the server session before the ActionHandler runs. reinit moves the SDK to a newly logged-in
 * user, and onLoggedIn opens the TCP connection. prepareSession is static and reads the context of
 * UIKitHolder's single instance, so that instance's init is the one that counts.
 */
package app.chat.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.tsdd.demo.TSApplication;
import com.chat.uikit.R;
import com.chat.uikit.message.BackupRestoreMessageActivity;
import com.chat.uikit.setting.LockSettingActivity;
import com.chat.uikit.user.DeregisterActivity;
import com.lorvevan.wukongim.WKIM;
import app.chat.dispatch.ConfigUpdateDispatcher;
import app.chat.model.ResultRequest;
import app.sync.ConversationSyncManager;
import app.user.ApiHolder;
import app.user.UserApi;
import callback.SyncCallback;
import messaging.MessageSender;
import core.AppContext;
import login.ActionHandler;

/**
 * The chat UI kit: keeps the app context and, after a login, sets the IM SDK up for the user and
 * connects it to the saved server.
 */
public class WKUIKitApplication {
    /**
     * Set only by init; null until then.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    /**
     * Sets the IM SDK up for the saved user, then the modules that hook into it; the kit's own
     * "login_menus" entry opens the main tabs after a login, and the login module's "wk_scan"
     * entry takes scanned web-login codes.
     */
    public void init(Application application) {
        context = application;
        // Runs before the registrations below, so the SDK already holds the context, uid and token
        // when other modules attach to it.
        prepareSession();
        ConversationSyncManager.registerWithIM();
        ChatModule.instance.init(application);
        MessageSender.instance.registerCategory("uikit_login", "login_menus", 1, new ConfigUpdateDispatcher(14));
        // The application is cast to TSApplication here and below, so init requires that subclass.
        MessageSender.instance.registerCategory("login_scan", "wk_scan", 1, new ActionHandler((TSApplication) application, 0));
        // The server-ID screens hand the joined server's API address on; the change-password
        // screen's link opens the password reset; the Me tab's scan row opens the scanner.
        MessageSender.instance.register("initBaseUrl", new ActionHandler((TSApplication) application, 5));
        MessageSender.instance.register("show_reset_login_pwd", new ActionHandler((TSApplication) application, 1));
        // These lambdas ignore their argument and build a row with its label and tap action; the
        // label is read from resources each time the row is built.
        MessageSender.instance.registerCategory("scan", "personal_center", 1, context -> new ResultRequest(0,
                application.getString(R.string.scan), row -> new ActionHandler((TSApplication) application, 3).invoke(row)));
        // The Me tab's lock-screen row opens the lock setting: the password and the delay.
        MessageSender.instance.registerCategory("screen_lock", "personal_center", 5, context -> new ResultRequest(0,
                application.getString(R.string.screen_lock_pwd), row -> application.startActivity(
                        new Intent(application, LockSettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))));
        // The Me tab's restore row opens the restore of the chat-history backup.
        MessageSender.instance.registerCategory("recovery_message", "personal_center", 6, context -> new ResultRequest(0,
                application.getString(R.string.recovery_message), row -> application.startActivity(
                        new Intent(application, BackupRestoreMessageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))));
        // The Me tab's last rows delete the account, log out and switch the server; the server ends
        // the session before the last two.
        MessageSender.instance.registerCategory("deregister", "personal_center", 99, context -> new ResultRequest(0,
                application.getString(R.string.deregister_account), row -> application.startActivity(
                        new Intent(application, DeregisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))));
        // Log out and switch server call quit with ActionHandler codes 6 and 7, so the server
        // session ends first.
        MessageSender.instance.registerCategory("exit_login", "personal_center", 100, context -> new ResultRequest(0,
                application.getString(R.string.login_out), row -> quit(new ActionHandler((TSApplication) application, 6), row)));
        MessageSender.instance.registerCategory("switch_server", "personal_center", 101, context -> new ResultRequest(0,
                application.getString(R.string.boot_error_change_id), row -> quit(new ActionHandler((TSApplication) application, 7), row)));
    }

    /** Ends the session on the server, then hands value on to the handler whatever the answer. */
    private static void quit(ActionHandler handler, Object value) {
        // Both outcomes invoke the handler, so a failed request never stops the local step.
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).quit(), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                handler.invoke(value);
            }

            @Override
            public void onFail(int code, String msg) {
                handler.invoke(value);
            }
        });
    }

    /** A new login on a running app: the IM SDK takes the new user. */
    public void reinit() {
        // The old connection is dropped before the SDK is given the new user.
        WKIM.getInstance().getConnectionManager().disconnect();
        prepareSession();
    }

    /** Gives the IM SDK the logged-in user's uid and IM token. */
    public static void prepareSession() {
        UserInfoEntity user = MediaUrlHelper.getUserInfo();
        // Falls back to AppContext when UIKitHolder's instance has not been initialised yet.
        Context context = UIKitHolder.instance.context != null ? UIKitHolder.instance.context : AppContext.instance.getContext();
        // The IM token is preferred; when it is null or empty, the login token is passed instead.
        WKIM.getInstance().init(context, user.uid, TextUtils.isEmpty(user.im_token) ? user.token : user.im_token);
    }

    /**
     * Connects to the IM server at the saved boot info's TCP address; from now on the connection
     * follows the app to the background and back.
     */
    public void onLoggedIn() {
        BootInfo bootInfo = MediaUrlHelper.getBootInfo();
        // Without boot info or a TCP address, no connection is attempted.
        if (bootInfo != null && !TextUtils.isEmpty(bootInfo.getTcpAddress())) {
            WKIM.getInstance().getConnectionManager().connection(bootInfo.getTcpAddress());
        }
        // The flag is set even when no connection was started.
        database.AppDatabase.instance.disconnect = true;
    }
}
