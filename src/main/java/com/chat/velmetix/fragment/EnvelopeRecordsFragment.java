/*
 * Shows one page-by-page list in a recycler view: a bill list when type is 0, and a list of
 * received envelopes for any other type. initView reads type from the arguments and sets up the
 * matching adapter with an empty view and a load-more listener. initData starts at page 1. Each
 * load-more raises the page and calls requestData, which uses type to choose the service call, so
 * type must be set before the first request.
 */
package com.chat.velmetix.fragment;

import android.os.Bundle;
import android.util.Log;

import com.chat.base.base.WKBaseFragment;
import com.chat.base.base.WKBaseModel;
import com.chat.velmetix.R;

import app.envelope.CallbackHub;

import app.group.JobIdAllocator;

import app.velmetix.adapter.ReceivedEnvelopeAdapter;
import g6.BillAdapter;

import h6.FragmentEnvelopeRecodersBinding;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import api.ApiModels;
import api.RedEnvelopService;

import java.util.ArrayList;

public class EnvelopeRecordsFragment extends WKBaseFragment<FragmentEnvelopeRecodersBinding> {
    /**
     * Read from the "type" argument and left at 0 when there are no arguments, so the bill list is
     * the default.
     */
    public int type;
    public int index = 0;
    public int page;
    public int totalCount;
    public BillAdapter billAdapter;
    public ReceivedEnvelopeAdapter envelopeAdapter;

    @Override
    public final FragmentEnvelopeRecodersBinding getViewBinding() {
        return FragmentEnvelopeRecodersBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        super.initData();
        // The first request asks for page 1. Load-more then counts up from here.
        page = 1;
        requestData();
    }

    @Override
    public final void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Both branches differ only in the adapter class and which adapter field gets set. The
        // other adapter field stays null.
        if (type == 0) {
            ArrayList billEntities = new ArrayList<>();
            billAdapter = new BillAdapter(R.layout.item_bill_item, billEntities);
            wkVBinding.rv.setAdapter(billAdapter);
            billAdapter.setEmptyView(R.layout.layout_empty_view);
            BaseLoadMoreModule loadMoreModule = billAdapter.getLoadMoreModule();
            loadMoreModule.setOnLoadMoreListener(() -> {
                // The page is raised before the request. After the first page 1, the first
                // load-more asks for page 2, then page 3, and so on.
                page = page + 1;
                requestData();
            });
            loadMoreModule.setEnableLoadMore(true);
        } else {
            ArrayList envelopeList = new ArrayList<>();
            envelopeAdapter = new ReceivedEnvelopeAdapter(R.layout.item_bill_item, envelopeList);
            wkVBinding.rv.setAdapter(envelopeAdapter);
            envelopeAdapter.setEmptyView(R.layout.layout_empty_view);
            BaseLoadMoreModule loadMoreModule = envelopeAdapter.getLoadMoreModule();
            loadMoreModule.setOnLoadMoreListener(() -> {
                page = page + 1;
                requestData();
            });
            loadMoreModule.setEnableLoadMore(true);
        }
    }

    public final void requestData() {
        Log.d("EnvelopeRecordsFragment", "requestData: ------------------page==" + page);
        if (type == 0) {
            // Each page asks for 20 rows. The reply goes to the callback object built with this
            // fragment, not to this method.
            ApiModels.instance.request(WKBaseModel.createService(RedEnvelopService.class).getBill(page, 20),
                    new JobIdAllocator(this, 14));
        } else {
            ApiModels.instance.request(WKBaseModel.createService(RedEnvelopService.class).getReceivePacketAll(page, 20),
                    new CallbackHub(this, 13));
        }
    }
}
