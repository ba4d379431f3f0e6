/*
 * On confirm, the dialog closes and the server is asked for an auth code for this app. The code is
 * then passed back to the web page through the bridge.
 */
package auth;

import android.app.Dialog;
import android.view.View;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.AppInfo;
import com.chat.login.entity.ThirdAuthCode;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import web.WebBridge;

/**
 * Confirm button of the app authorization dialog: gets an auth code for the app and hands it to the
 * page.
 */
public final class AuthConfirmListener implements View.OnClickListener {
    public final AppInfo appInfo;
    public final WebBridge webBridge;
    public final Dialog dialog;

    /** Retrofit service of the app authorization. */
    public interface AuthService {
        /**
         * This is a relative path, joined to Retrofit's base URL: app id "abc" requests
         * openapi/authcode?app_id=abc.
         */
        @GET("openapi/authcode")
        Observable<ThirdAuthCode> getAuthCode(@Query("app_id") String appId);
    }

    public AuthConfirmListener(AppInfo appInfo, WebBridge webBridge, Dialog dialog) {
        this.appInfo = appInfo;
        this.webBridge = webBridge;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the request, so it is gone while waiting and cannot be
        // confirmed twice.
        dialog.dismiss();
        new WKBaseModel().request(WKBaseModel.createService(AuthService.class).getAuthCode(appInfo.getApp_id()),
                result -> webBridge.callBack(((ThirdAuthCode) result).authcode));
    }
}
