/*
 * Lists the envelopes the user sent, fetched 20 at a time from RedEnvelopService.getSendPacketAll
 * through ApiModels. initData resets page to 1 and loads; the adapter's load-more hook increments
 * page and loads the next page. The shared page field decides whether a reply replaces the list or
 * is appended. A failure rolls page back, so the next attempt asks for the same page again.
 */
package com.chat.redenvelop.fragment;

import com.chat.base.base.WKBaseFragment;
import com.chat.redenvelop.model.EnvelopeSentList;
import com.chat.velmetix.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiModels;
import api.RedEnvelopService;
import app.captcha.ToastHelper;
import app.velmetix.adapter.SentEnvelopeAdapter;
import callback.SyncCallback;
import h6.FragmentEnvelopeRecodersBinding;

/**
 * The wallet's "Expenditure" tab: the red envelopes the user sent, 20 a page.
 */
public class ExpenditureFragment extends WKBaseFragment<FragmentEnvelopeRecodersBinding> {
    /**
     * One-based number of the page last requested. It starts at 1, and the failure path never
     * takes it below 1.
     */
    public int page = 1;
    public SentEnvelopeAdapter adapter;

    @Override
    public FragmentEnvelopeRecodersBinding getViewBinding() {
        return FragmentEnvelopeRecodersBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        adapter = new SentEnvelopeAdapter(R.layout.item_bill_item, new ArrayList<>());
        wkVBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_view);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
    }

    @Override
    public void initData() {
        page = 1;
        requestData();
    }

    public void requestData() {
        ApiModels.instance.request(ApiModels.createService(RedEnvelopService.class).getSendPacketAll(page, 20),
                new SyncCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        List list = ((EnvelopeSentList) result).list;
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 replaces the whole list, including a reload from initData; later
                        // pages are appended.
                        if (page == 1) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // A short page, say 13 of 20, means there is no more data, so load-more
                        // stops. A full page of 20 keeps it open, even if the next page then comes
                        // back empty.
                        if (list.size() < 20) {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastHelper.instance.show(2, msg);
                        // Undoing the increment keeps the next load-more on the page that failed.
                        if (page > 1) {
                            page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }
}
