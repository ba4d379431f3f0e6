/*
 * Sends the app's startup and settings requests to the server. Each method builds a call on
 * ApiService through createService and passes it, with a result delegate, to the inherited request
 * method, so results reach the caller's callback instead of being returned. checkVersion first
 * reads the installed version name to send along. runTask is the one method that sends no request
 * here; it queues work on the shared captchaTaskRunner instead.
 */
package com.chat.base.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.camera.camera2.internal.e1_2;

import com.chat.base.base.WKBaseModel;

import banner.BannerCallback;
import app.captcha.CaptchaCallback;
import captcha.CaptchaTaskRunner;
import database.AppDatabase;
import app.delegate.TypedDelegate;
import listeners.WeeklyConfigCallback;
import net.RequestCallback;
import response.ResponseDelegate;
import sticker.StickerStore;

public final class AppModel extends WKBaseModel {
    /**
     * Every runTask call on this model uses this same runner, so all of its tasks go through one
     * executor.
     */
    public final CaptchaTaskRunner captchaTaskRunner = new CaptchaTaskRunner(0);

    public final void loadConfig(final ChannelListener proxyDecoder) {
        request(createService(ApiService.class).fetchConfig(), new TypedDelegate(proxyDecoder, 20));
    }

    public final void loadBanner(final BannerCallback bannerCallback) {
        request(createService(ApiService.class).fetchBanner(), new TypedDelegate(bannerCallback, 21));
    }

    public final void checkVersion(final boolean isJumpToPlayStore, final AppVersionCallback versionCallback) {
        // This stays empty if the package lookup throws or returns null, and the version request
        // is still sent with the empty string.
        String appVersion = "";
        Context context = AppDatabase.instance.getContext();
        PackageManager packageManager = context.getPackageManager();

        try {
            PackageInfo pi = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                appVersion = pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        request(createService(ApiService.class).getVersionInfo(appVersion),
                new e1_2(isJumpToPlayStore, versionCallback));
    }

    public final void fetchAppInfo(final CaptchaCallback captchaCallback) {
        request(createService(ApiService.class).getAppInfo(), captchaCallback);
    }

    /**
     * The TaskRunnable gets this model, the task id, showTip and the callback, and the runner
     * decides when it runs; nothing is requested directly here.
     */
    public final void runTask(String taskId, byte showTip, TaskCallback taskCallback) {
        TaskRunnable executor = new TaskRunnable(this, taskId, showTip, taskCallback);
        captchaTaskRunner.execute(executor);
    }

    public final void fetchResource(String type, byte index, final ResourceCallback resourceCallback) {
        request(createService(ApiService.class).getResource(type, index),
                new ResponseDelegate(resourceCallback, 20));
    }

    public final void loadWeeklyConfig(final WeeklyConfigCallback weeklyConfigCallback) {
        request(createService(ApiService.class).getWeeklyConfig(604800),
                new ResponseDelegate(weeklyConfigCallback, 21));
    }

    public final void loadAppSettings() {
        // The StickerStore value is sent as the uid argument. The RequestCallback gets no caller
        // callback, so the response is never passed back to the caller.
        String uid = StickerStore.getVersionPlatform1();
        request(createService(ApiService.class).getAppSettings(uid), new RequestCallback(8));
    }
}
