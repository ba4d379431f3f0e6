/*
 * One handler type serves several callbacks, and the constructor's action code selects what invoke
 * does. match reacts to scanned results of type "loginConfirm" by opening the web-login
 * confirmation screen with the scanned auth code. invoke maps action codes to screen launches,
 * session or media resets, or a FilterTask. onClick always opens the scanner, whatever the action.
 * Every launch goes through the application object with FLAG_ACTIVITY_NEW_TASK set.
 */
package login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.PopupMenuItem;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKResetLoginPwdActivity;
import com.chat.login.ui.WKWebLoginConfirmActivity;
import com.chat.scan.WKScanActivity;
import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.TSApplication;

import app.chat.model.FilterTask;
import app.chat.model.MapFilter;

import java.util.HashMap;

import org.json.JSONObject;

import messaging.ReadReceiptListener;

import session.SessionManager;

public final class ActionHandler implements ReadReceiptListener, MapFilter, PopupMenuItem.IClick {

    public final TSApplication application;
    public final int action;

    public ActionHandler(TSApplication application, int action) {
        this.application = application;
        this.action = action;
    }

    @Override
    public boolean match(HashMap map) {

        // The result is true only for the "loginConfirm" type, and other types give false. A
        // missing "type" entry makes toString throw NullPointerException.
        boolean status = false;
        Log.e("SCAN", "WKLoginApplication: --------------处理扫码结果-----------");
        switch (map.get("type").toString()) {
            case "loginConfirm":

                // A missing or empty auth_code starts nothing, but the result is still claimed as
                // handled.
                JSONObject jsonObject = (JSONObject) map.get("data");
                if (jsonObject != null && jsonObject.has("auth_code")) {
                    String authCode = jsonObject.optString("auth_code");
                    if (!TextUtils.isEmpty(authCode)) {
                        Intent intent = new Intent(application, WKWebLoginConfirmActivity.class);
                        intent.putExtra("auth_code", authCode);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                    }
                }
                status = true;
                break;
        }
        return status;
    }

    @Override
    public Object invoke(Object value) {

        // Code 0 returns a FilterTask, 1 opens password reset, 3 opens the scanner, 5 forwards a
        // string, and 6 and 7 reopen ID setting. Any other code, 2 and 4 included, reaches the
        // default and opens TabActivity. Where the default sits in the switch does not affect
        // matching.
        switch (action) {

            case 0:
                // The wrapped handler has action 2, so invoking it falls to the default and opens
                // TabActivity.
                return new FilterTask(new ActionHandler(application, 2));

            case 1:
                Intent intent1 = new Intent(application, WKResetLoginPwdActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent1);
                return null;

            default:
                Intent intent2 = new Intent(application.getApplicationContext(), TabActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent2);
                return null;

            case 3:
                Intent intent3 = new Intent(application, WKScanActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent3);
                return null;

            case 5:
                if (value != null) {
                    // A non-String value throws ClassCastException here.
                    String str = (String) value;
                    application.handleResult(str);
                }
                return null;

            case 6:
                // The session is reset before launching, so the ID setting screen starts from a
                // reset session.
                SessionManager.instance.reset();

                Intent intent6 = new Intent(application.getApplicationContext(), IDSettingActivity.class);
                // NEW_TASK with CLEAR_TASK empties the existing task, so Back cannot return to
                // earlier screens.
                intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                application.startActivity(intent6);
                return null;

            case 7:
                // Unlike code 6, this needs a non-null value and clears media URLs instead of
                // resetting the session.
                if (value != null) {
                    MediaUrlHelper.clear();

                    Intent intent7 = new Intent(application.getApplicationContext(), IDSettingActivity.class);
                    intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    application.startActivity(intent7);
                }
                return null;
        }
    }

    @Override
    public void onClick() {
        // This behaves the same as action 3, regardless of this handler's action.
        Intent intent2 = new Intent(application, WKScanActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent2);
    }
}
