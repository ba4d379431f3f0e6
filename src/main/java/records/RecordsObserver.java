/*
 * SingleObserver for one page of envelope records that reads the fragment's page number and
 * adapter directly.
 */
package records;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chat.velmetix.fragment.EnvelopeRecordsFragment;

import java.util.List;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Puts a loaded page of received envelopes into the records list: the first page replaces the
 * rows, later pages are added; a short page ends paging.
 */
public final class RecordsObserver implements SingleObserver<Object> {
    public final EnvelopeRecordsFragment fragment;

    public RecordsObserver(EnvelopeRecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        BaseLoadMoreModule loadMore = fragment.envelopeAdapter.getLoadMoreModule();
        // Page 1 replaces every row, so earlier results do not stay above the new ones.
        if (fragment.page == 1) {
            fragment.envelopeAdapter.setList(list);
        } else {
            fragment.envelopeAdapter.addData(list);
        }
        // 20 acts as the page size: a page of 19 ends loading with the end view shown, while a
        // full page of 20 lets the next load run.
        if (list.size() < 20) {
            loadMore.loadMoreEnd(false);
        } else {
            loadMore.loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed load marks the load-more row as failed and leaves the rows already shown
        // unchanged.
        fragment.envelopeAdapter.getLoadMoreModule().loadMoreFail();
    }
}
