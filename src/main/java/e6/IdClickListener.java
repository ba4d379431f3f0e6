/*
 * One listener class serves three buttons, chosen by the kind given at construction; joinServer
 * receives true only for kind 1.
 */
package e6;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.chat.login.ui.IDSettingActivity;

/**
 * Clicks on the server-ID screen: 0 joins and logs in, 1 joins and then asks the app config
 * whether to register or log in, 2 opens the language settings.
 */
public final class IdClickListener implements View.OnClickListener {
    public final IDSettingActivity activity;
    public final int kind;

    public IdClickListener(IDSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.joinServer(false);
                break;
            case 1:
                activity.joinServer(true);
                break;
            // Any kind other than 0 or 1 lands here and opens the system locale settings screen
            // rather than an app screen.
            default:
                activity.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
                break;
        }
    }
}
