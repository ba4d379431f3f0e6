/*
 * Removes group members. Taps add uids to selectedUids and mark the row checked; search and paging
 * reuse the same helper pattern as the call-member picker. Confirm posts the collected uids to the
 * group API and closes the screen only when the server answers with status 200.
 */
package com.chat.uikit.group;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.google.android.material.internal.CallbackDispatcher;
import com.google.android.material.navigation.NavCallback;

import java.util.ArrayList;

import app.group.GroupApi;
import app.user.ApiHolder;
import callback.SyncCallback;
import com.chat.base.net.entity.CommonResponse;
import databinding.MemberListBinding;

/**
 * Removes chosen members from a group: a tap selects or deselects a member, confirm removes the
 * selected ones and closes.
 */
public class DeleteGroupMemberActivity extends GroupMembersActivity<MemberListBinding> {
    /**
     * Uids picked for removal, in tap order; a uid is added only when absent, so each appears at
     * most once.
     */
    public final ArrayList<String> selectedUids = new ArrayList<>();

    @Override
    public MemberListBinding getViewBinding() {
        return MemberListBinding.inflate(getLayoutInflater(), R.layout.act_delete_member_layout);
    }

    @Override
    protected RecyclerView recyclerView() {
        return wkVBinding.recyclerView;
    }

    public static MemberListBinding bindingOf(DeleteGroupMemberActivity activity) {
        return activity.wkVBinding;
    }

    @Override
    public void initListener() {
        NavCallback search = new NavCallback(this, 12);
        // Reuses the call picker's watcher, so the search key is trimmed the same way.
        wkVBinding.searchEt.addTextChangedListener(new ChooseVideoCallMembersActivity.KeyWatcher(search));
        adapter.setOnItemClickListener((a, view, position) -> {
            GroupMemberEntity entity = adapter.getData().get(position);
            // A tap on a member that is already selected goes to NavCallback; a first tap selects
            // it locally.
            if (selectedUids.contains(entity.member.memberUID)) {
                search.onMemberToggled(entity.member.memberUID);
            } else {
                selectedUids.add(entity.member.memberUID);
                entity.checked = 1;
                // Passing the entity as payload redraws only that one row.
                adapter.notifyItemChanged(position, entity);
            }
        });
        CallbackDispatcher pager = new CallbackDispatcher(this, 17);
        wkVBinding.refreshLayout.setOnLoadMoreListener(layout -> {
            pager.onPageAdvance();
            layout.finishLoadMore();
        });
        wkVBinding.sureBtn.setOnClickListener(v -> removeSelected());
    }

    private void removeSelected() {
        // With no selection, confirm does nothing.
        if (selectedUids.isEmpty()) {
            return;
        }
        JSONObject params = new JSONObject();
        // The body is {"members": [uid, ...]}, built from a copy of the selection.
        params.put("members", new JSONArray(new ArrayList<>(selectedUids)));
        ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class).removeMembers(groupId, params), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                CommonResponse response = (CommonResponse) result;
                // Status 200 closes the screen; any other status shows the server's message and
                // keeps the selection.
                if (response.status == 200) {
                    finish();
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
