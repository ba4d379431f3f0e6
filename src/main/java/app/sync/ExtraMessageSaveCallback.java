/*
 * Saves the extra-message data fetched for one channel into the message store, then schedules a
 * refresh half a second later on the main thread. A failed fetch is ignored.
 */
package app.sync;

import android.os.Handler;
import android.os.Looper;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.List;

import app.captcha.ListUtils;
import callback.SyncCallback;

public final class ExtraMessageSaveCallback implements SyncCallback {
    public final byte channelType;
    public final String channelId;

    @Override
    public final void onFail(int i, String str) {
    }

    public final ConversationSyncManager manager;

    public ExtraMessageSaveCallback(ConversationSyncManager syncManager, String str, byte b) {
        this.manager = syncManager;
        this.channelId = str;
        this.channelType = b;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (ListUtils.isNotEmpty(list)) {
            String str = this.channelId;
            byte b = this.channelType;
            WKIM.getInstance().getMsgManager().saveRemoteExtraMsg(new WKChannel(str, b), list);
            // The channel id and type are captured into the refresh task, so the delayed run uses
            // this callback's channel. Each call builds a new main-looper Handler.
            new Handler(Looper.getMainLooper()).postDelayed(new ExtraMessageRefreshTask(this, str, b), 500L);
        }
    }
}
