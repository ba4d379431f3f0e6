/*
 * Adds pull-to-refresh and load-more to GroupMembersActivity; both gestures go to one NavCallback
 * of kind 0, resetPage on refresh and nextPage on load-more.
 */
package com.chat.uikit.group;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;
import com.google.android.material.navigation.NavCallback;

import c6.PageBinding;

/**
 * All members of a group, pulled down to reload and up to load the next page.
 */
public class WKAllMembersActivity extends GroupMembersActivity<PageBinding> {

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_all_member_layout);
    }

    @Override
    protected RecyclerView recyclerView() {
        return wkVBinding.find(R.id.recyclerView);
    }

    @Override
    public void initListener() {
        NavCallback pager = new NavCallback(this, 0);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = wkVBinding.find(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> {
            pager.resetPage();
            // The spinner is closed as soon as resetPage returns, not when the reloaded rows
            // arrive.
            layout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pager.nextPage();
            layout.finishLoadMore();
        });
    }
}
