/*
 * Counts started activities in order to detect when the app as a whole moves to the foreground or
 * background. When the count goes from 0 to 1 and helper.c is set, it marks presence as
 * foreground, may restore the resizable float window, refreshes it, and resyncs when a token
 * exists and the database disconnect flag is set. It then classifies how the app was opened and
 * calls v_2.c except for launcher starts. When the count returns to 0, it may save the window
 * state and set the auto-recover flag, then hides the window, marks presence as background and
 * stores the current time in seconds. The per-user auto-recover preference written on stop is what
 * the next start reads.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.manager.v_2;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.ConfigPreferences;
import com.chat.base.config.MediaUrlHelper;

import app.chat.service.ChatSync;
import app.captcha.ContactSelectItem;
import database.AgreementStore;
import database.AppDatabase;
import app.floatcore.FloatWindowManager;
import app.floatwindow.FloatWindows;
import app.floatwindow.ResizeFloatWebWindow;
import app.image.DurationFormatter;
import messaging.MessageSender;
import app.net.dns.DnsResolver;
import app.presence.Presence;
import app.presence.PresenceTracker;
import app.user.ApiHolder;
import app.user.UserApi;

public final class AppLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Started-but-not-stopped activities. Lifecycle callbacks run on the main thread, so the count
     * is plain; reaching 1 on start or 0 on stop marks an app-level transition.
     */
    public int activityCount;
    public final v_2 windowHelper;

    public AppLifecycleListener(v_2 helper) {
        this.windowHelper = helper;
        this.activityCount = 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Log.e("WKConnection", "onActivityCreated:   当前activity: " + activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.e("WKConnection", "onActivityPaused:   当前activity: " + activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.e("WKConnection", "onActivityResumed:   当前activity: " + activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = this.activityCount + 1;
        this.activityCount = i;
        Log.e("WKConnection", "onActivityStarted: 当前页面数量：" + i + "  当前activity: " + activity);
        // A second activity starting while another is visible raises the count to 2 and skips all
        // of this.
        if (this.activityCount == 1) {
            final v_2 helper = this.windowHelper;
            if (((ContactSelectItem) helper.c) != null) {
                final PresenceTracker tracker = Presence.tracker;
                tracker.foreground = true;
                final FloatWindowManager manager = FloatWindows.manager;
                boolean autoRecover = ConfigPreferences.getInstance().getBoolean(MediaUrlHelper.getUid() + "_float_window_auto_recover");
                // Restoring requires floatType 2, a non-null resizeWindow and the user's
                // auto-recover flag together; refreshWindow runs regardless.
                final boolean needRecover = manager.floatType == 2 && autoRecover && ((ResizeFloatWebWindow) manager.resizeWindow) != null;
                StringBuilder sb = new StringBuilder("onAppFront: 需要执行窗口恢复----");
                sb.append(needRecover);
                Log.d("FixedFloatHelper", sb.toString());
                Log.d("FixedFloatHelper", "onAppFront: 当前的类型----" + manager.floatType);
                if (needRecover) {
                    manager.restoreWindow();
                }
                manager.refreshWindow();
                if (!TextUtils.isEmpty(MediaUrlHelper.getToken()) && AppDatabase.instance.disconnect) {
                    tracker.sync();
                    ChatSync.refresh();
                    ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).getOnlineStatus(), new DnsResolver(18));
                }
            }
            // Origin detection runs on every first start, even when helper.c is null and the
            // window and sync steps were skipped.
            Intent intent = activity.getIntent();
            int flags = intent.getFlags();
            // "keyguard" is Context.KEYGUARD_SERVICE. A locked keyguard is checked first and
            // returns early, so the intent flags are not examined in that case.
            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService("keyguard");
            if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                Log.d("AppOrigin", "检测到：从锁屏状态直接回到前台");
                v_2.c(helper);
                return;
            }
            // 0x100000: launched from the recent tasks list.
            if ((flags & 1048576) != 0) {
                Log.d("AppOrigin", "检测到：从最近任务列表恢复");
                v_2.c(helper);
            } else {
                // Only a MAIN action with the LAUNCHER category counts as an icon launch, and that
                // path returns without calling v_2.c.
                if ("android.intent.action.MAIN".equals(intent.getAction()) && intent.hasCategory("android.intent.category.LAUNCHER")) {
                    Log.d("AppOrigin", "检测到：从桌面图标点击打开");
                    return;
                }
                v_2.c(helper);
                Log.d("AppOrigin", "检测到：其他方式（如点击通知、第三方应用跳转等）");
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int i = this.activityCount - 1;
        this.activityCount = i;
        Log.e("WKConnection", "onActivityStopped: 当前页面数量：" + i + "   关闭的页面：" + activity);
        if (this.activityCount == 0) {
            v_2 helper = this.windowHelper;
            if (((ContactSelectItem) helper.c) != null) {
                Log.d("ResizeFloatWebWindow", "onBack:--------- ");
                FloatWindowManager manager = FloatWindows.manager;
                // Reads the need-recover key, whereas onActivityStarted reads the auto-recover key
                // that this method writes. Both keys carry the user id prefix, so they are stored
                // per user.
                boolean needRecover = ConfigPreferences.getInstance().getBoolean(MediaUrlHelper.getUid() + "_float_window_need_recover");
                boolean isCalling = false;
                // After the window state is saved, the auto-recover flag is set, so the next
                // foreground start restores the window.
                if (manager.floatType == 2 && ((ResizeFloatWebWindow) manager.resizeWindow) != null && needRecover) {
                    manager.saveWindowState();
                    ConfigPreferences.getInstance().putBoolean(MediaUrlHelper.getUid() + "_float_window_auto_recover", true);
                }
                manager.setWindowVisible(false);
                Presence.tracker.foreground = false;
                // A null reply from the "rtc_is_calling" invoke leaves isCalling false.
                Boolean bool = (Boolean) MessageSender.instance.invoke(null, "rtc_is_calling");
                if (bool != null) {
                    isCalling = bool.booleanValue();
                }
                AgreementStore agreementStore = AppDatabase.instance;
                Log.e("WKConnection", "onBack: disconnect: " + agreementStore.disconnect + "  isCalling:" + isCalling);
                if (agreementStore.disconnect && !isCalling) {
                    Log.e("WKConnection", "onBack: 准备停止链接: ");
                }
                // putLong receives the value first and the key "lock_start_time" second. The value
                // is the current time in seconds.
                ConfigPreferences.getInstance().putLong(DurationFormatter.Companion.getCurrentTimeSeconds(), "lock_start_time");
            }
        }
    }
}
