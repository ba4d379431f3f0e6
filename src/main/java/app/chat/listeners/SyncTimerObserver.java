/*
 * Receives ticks from an RxJava timer for a chat. With kind 0 each tick syncs the channel's extra
 * data; otherwise each tick batches pending read reports. onSubscribe stores the Disposable on the
 * activity, so the activity can stop the matching timer. Completion and errors are ignored.
 */
package app.chat.listeners;

import android.util.Log;

import com.chat.uikit.chat.ChatActivity;

import app.sync.WKModelHolder;
import app.captcha.ListUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import messaging.MessageSender;
import requests.ReadReportRequest;

import java.util.ArrayList;

/**
 * 定时任务订阅者 <p>
 * kind 为 0 时定时同步扩展数据，其余情况定时上报已读消息 <p>
 *
 */
public final class SyncTimerObserver
        implements Observer {

    public final int kind;
    public final ChatActivity activity;

    public SyncTimerObserver(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void onStart() {
    }

    private void onFinish() {
    }

    private void onFailure(Throwable th) {
    }

    private void onCancelled(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onNext(Object value) {
        int kind = this.kind;
        ChatActivity activity = this.activity;
        switch (kind) {
            case 0:
                Log.d("SyncExtra", "onNext: 定时上报任务触发-----------");
                WKModelHolder.instance.syncExtra(activity.channelId, activity.channelType);
                break;
            default:
                Log.d("ReportRead", "onNext: 定时上报任务触发-----------");
                // 每触发 10 次后重置计数并同步一次
                int count = activity.readReportCount;
                // The check runs before incrementing, so the count climbs from 0 to 10 and
                // syncReadState fires on every eleventh tick.
                if (count >= 10) {
                    activity.readReportCount = 0;
                    activity.syncReadState();
                } else {
                    activity.readReportCount = count + 1;
                }
                ArrayList readMsg = activity.pendingReadMsgs;
                // Reports go out only when the pending list is non-empty and canReportRead is set.
                // A copy is submitted under the read_msg key before the shared list is cleared, so
                // later additions don't change the request.
                if (!ListUtils.isEmpty(readMsg) && activity.canReportRead) {
                    ArrayList readMsg2 = new ArrayList(readMsg);
                    Log.d("ReportRead", "onNext: 定时上报任务触发-----------上报数量：" + readMsg2.size());
                    MessageSender.instance.submit(new ReadReportRequest(activity.channelId, activity.channelType, readMsg2), "read_msg");
                    readMsg.clear();
                }
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        int kind = this.kind;
        switch (kind) {
            // kind picks the activity field that receives d, matching the branch used in onNext.
            case 0:
                this.activity.syncExtraDisposable = d;
                break;
            default:
                this.activity.readReportDisposable = d;
                break;
        }
    }
}
