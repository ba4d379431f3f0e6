/*
 * Timer observer that, on each tick, starts two sync requests: one through CommonRequests with
 * ConfigUpdateDispatcher kind 5, and one through ApiHolder.sharedHelper with kind 6. Subscription,
 * errors and completion are ignored, so an error just stops the ticks with no effect here.
 */
package app.chat.service;

import app.chat.dispatch.ConfigUpdateDispatcher;
import app.user.ApiHolder;
import com.chat.base.common.CommonRequests;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SyncTimerObserver implements Observer {


    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        // The tick value itself is not used.
        Long i = (Long) value;
        // Both requests are started on every tick without waiting for the previous ones.
        CommonRequests.instance.request(new ConfigUpdateDispatcher(5));

        final ConfigUpdateDispatcher task=new ConfigUpdateDispatcher(6);
        ApiHolder.sharedHelper.request(task);
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
