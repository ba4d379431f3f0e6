/*
 * Reuses GroupMembersActivity to load and page the members. Typing in searchEt feeds a NavCallback
 * of kind 13, the load-more gesture feeds a CallbackDispatcher of kind 18, and a tap sends
 * GroupApi.transferOwner for that row's member.
 */
package com.chat.uikit.group;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseModel;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.R;
import com.google.android.material.internal.CallbackDispatcher;
import com.google.android.material.navigation.NavCallback;

import app.group.GroupApi;
import app.user.ApiHolder;
import callback.SyncCallback;
import databinding.MemberListBinding;

/**
 * Makes the tapped member the group's owner and closes.
 */
public class TransferOwnerActivity extends GroupMembersActivity<MemberListBinding> {

    @Override
    public MemberListBinding getViewBinding() {
        return MemberListBinding.inflate(getLayoutInflater(), R.layout.act_delete_member_layout);
    }

    @Override
    protected RecyclerView recyclerView() {
        return wkVBinding.recyclerView;
    }

    public static MemberListBinding bindingOf(TransferOwnerActivity activity) {
        return activity.wkVBinding;
    }

    @Override
    public void initListener() {
        wkVBinding.searchEt.addTextChangedListener(new ChooseVideoCallMembersActivity.KeyWatcher(new NavCallback(this, 13)));
        CallbackDispatcher pager = new CallbackDispatcher(this, 18);
        // finishLoadMore runs right after onPageAdvance returns, so the footer stops before the
        // next page has arrived.
        wkVBinding.refreshLayout.setOnLoadMoreListener(layout -> {
            pager.onPageAdvance();
            layout.finishLoadMore();
        });
        // Each row built by onResult carries a member, so memberUID is read without a null check.
        adapter.setOnItemClickListener((a, view, position) -> transferTo(adapter.getData().get(position).member.memberUID));
    }

    private void transferTo(String uid) {
        ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class).transferOwner(groupId, uid), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                CommonResponse response = (CommonResponse) result;
                // Only status 200 counts as done; any other status keeps the screen open and shows
                // the server's msg.
                if (response.status == 200) {
                    finish();
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request also keeps the screen open.
                showToast(msg);
            }
        });
    }
}
