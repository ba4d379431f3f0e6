/*
 * Receives the results of the scheduled app-config and user-limit requests and releases a shared
 * latch once per result. A successful config is stored in the global chat settings and announced
 * with "update_config". A successful user limit is merged into the stored limit info, saved, and
 * broadcast to several listeners.
 */
package app.chat.service;

import android.util.Log;

import app.chat.model.ChatSettingsHolder;
import app.user.UserLimitCallback;
import com.chat.base.common.AppConfigCallback;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.entity.WKAPPConfig;
import com.lorvevan.wukongim.WKIM;
import messaging.MessageSender;

import java.util.concurrent.CountDownLatch;

public final class AppConfigSyncCallback implements AppConfigCallback, UserLimitCallback {

    /**
     * Counted down once by each callback, so a thread waiting on it is released even when a
     * request fails.
     */
    public final CountDownLatch latch;

    public AppConfigSyncCallback(CountDownLatch latch) {
        this.latch = latch;
    }


    @Override
    public void onAppConfig( int code, String msg, WKAPPConfig appConfig) {

        // Done before checking the code so a failed request doesn't leave the waiter blocked.
        latch.countDown();
        // The config is stored and "update_config" is sent only when code is 200. The log
        // records whether it was 200.
        if (code == 200) {
            ChatSettingsHolder.settings.appConfig = appConfig;
            MessageSender.instance.send(null, "update_config");
        }
        // Logs whether the scheduled task got the app config.
        Log.d("SyncData", "syncData: 定时任务获取app配置是否成功：" + (code == 200));
    }

    @Override
    public void onResult( int code, UserLimitInfo userLimit) {
        // Only limit, account_count and password_new_set are copied onto the stored info, so other
        // stored fields keep their values.
        latch.countDown();
        if (code == 200) {
            if (userLimit != null) {
                UserLimitInfo local_userLimit = MediaUrlHelper.getUserLimitInfo();
                local_userLimit.limit = userLimit.limit;
                local_userLimit.account_count = userLimit.account_count;
                local_userLimit.password_new_set = userLimit.password_new_set;
                MediaUrlHelper.saveUserLimitInfo(local_userLimit);
                MessageSender.instance.send(local_userLimit, "update_user_account_count");
                // When limit is present it goes out on five separate topics, and group notices are
                // shown only when groupActivityRemind is exactly 1.
                if (local_userLimit.limit != null) {
                    MessageSender.instance.send(local_userLimit.limit, "update_user_limit");
                    MessageSender.instance.send(local_userLimit.limit, "update_user_limit_for_chat");
                    MessageSender.instance.send(local_userLimit.limit, "update_user_limit_for_detail");
                    MessageSender.instance.send(local_userLimit.limit, "update_user_limit_for_conversation");
                    MessageSender.instance.send(local_userLimit.limit, "update_user_limit_for_contacts");
                    WKIM.getInstance().isShowGroupNotice = local_userLimit.limit.groupActivityRemind == 1;
                    Log.d("SyncData", "发送用户权限更新事件：" + local_userLimit.limit.groupActivityRemind);
                }
            } else {
                // A 200 response with a null userLimit changes nothing and is only logged.
                Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败userLimit = null");
            }

        } else {
            // 获取用户信息失败
            Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败");
        }
    }
}
