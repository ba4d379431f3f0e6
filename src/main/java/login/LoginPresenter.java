/*
 * Runs login and register for the login screen and keeps the session the server returns. Both
 * requests go through the shared LoginModel, and their results come back to a MultiCallback of
 * kind 10 with this presenter and the user name. The static helpers store the returned user and
 * its IM key, then run the registered post-login actions.
 */
package login;

import android.app.Application;
import android.text.TextUtils;

import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.lorvevan.wukongim.WKIM;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.chat.model.ChatEvent;
import app.session.LoginCallback;
import messaging.MessageSender;

import app.callback.MultiCallback;

/**
 * Logs the user in for the login screen and keeps the session the server gives back.
 */
public final class LoginPresenter {
    /**
     * Weak, so the presenter does not keep the login view alive after the screen closes.
     */
    public final Reference<LoginView> viewRef;

    public LoginPresenter(LoginView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** The result comes to MultiCallback kind 10, which saves it and tells the view. */
    public void login(String username, String password, String captchaKey, String captchaPoint) {
        // The user name goes to the callback along with the presenter.
        LoginModel.instance.login(username, password, captchaKey, captchaPoint, new MultiCallback(10, this, username));
    }

    /** Registers and logs in at once; the result takes the same way as login. */
    public void register(String username, String password, String inviteCode) {
        LoginModel.instance.register(username, password, inviteCode, new MultiCallback(10, this, username));
    }

    /**
     * Stores the user with its token and IM key, so later requests and the IM connection use them.
     */
    public static void saveLoginInfo(UserInfoEntity info) {
        MediaUrlHelper.saveUserInfo(info);
        // An empty or null key leaves the IM's current key unchanged.
        if (!TextUtils.isEmpty(info.rsa_public_key)) {
            WKIM.getInstance().getCMDManager().setRSAPublicKey(info.rsa_public_key);
        }
    }

    /**
     * Runs the actions registered under "login_menus", which open the main screens after a login.
     */
    public static void runLoginMenus(Application application) {
        // May return null, and then no action runs.
        ArrayList menus = MessageSender.instance.query(application, "login_menus");
        if (menus != null) {
            for (Object menu : menus) {
                // Each entry is cast to ChatEvent and its listener to LoginCallback; entries
                // without a listener are skipped, and the rest run in list order.
                LoginCallback action = (LoginCallback) ((ChatEvent) menu).listener;
                if (action != null) {
                    action.onClick();
                }
            }
        }
    }
}
