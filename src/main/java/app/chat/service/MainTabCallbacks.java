/*
 * Callbacks for the main tab screen. An app version result is compared with the installed version
 * name, and an update prompt is shown when they differ and a download URL exists. A failed request
 * shows its message as a toast, height changes go to the activity's handler, and click type 1
 * posts "show_open_notification_dialog".
 */
package app.chat.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.AppVersionCallback;
import com.chat.base.entity.AppVersion;
import com.chat.uikit.TabActivity;
import com.google.android.material.navigation.j_2;
import constants.SharedConstants;
import callback.ItemClickListener;
import com.chat.base.common.ResultListener;
import app.captcha.HeightChangeListener;
import messaging.MessageSender;

public final class MainTabCallbacks implements ItemClickListener, ResultListener,
        AppVersionCallback, j_2,
        HeightChangeListener {
    public final TabActivity activity;

    public MainTabCallbacks(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppVersion(AppVersion model) {
        final int tabState = TabActivity.tabState;
        final TabActivity tabActivity = this.activity;
        PackageManager packageManager = tabActivity.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // If the package can't be found the version name falls back to "".
            packageInfo = packageManager.getPackageInfo(tabActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        final String version_name = packageInfo != null ? packageInfo.versionName : "";
        if (model != null && !TextUtils.isEmpty(model.download_url)) {
            // 需要升级
            if (!model.app_version.equals(version_name)) {
                SharedConstants.instance.promptUpdate(tabActivity, model);
            }
        }
    }

    @Override
    public final void onResult(int code,String msg) {
        final int tabState = TabActivity.tabState;
        final WKBaseActivity key=this.activity;
        // Throws NullPointerException here if the activity is null.
        key.getClass();
        if (code != 200) {
            if (!TextUtils.isEmpty(msg)) {
                key.showToast(msg);
            }
        }
    }

    @Override
    public void onHeightChanged(int height) {
        TabActivity.handleHeightChange(activity);
    }

    @Override
    public void onClick(int type) {
        final int tabState = TabActivity.tabState;
        final TabActivity tabActivity=this.activity;
        tabActivity.getClass();
        // Other types are ignored.
        if(type==1) {
            MessageSender.instance.send(tabActivity,"show_open_notification_dialog");
        }
    }
}
