/*
 * Lists the user's saved groups: the rows come from GroupApi.getMyGroups, GroupsAdapter.j draws
 * each from its GroupEntity name, and taps are passed on to a MultiListener of kind 0.
 */
package com.chat.uikit.group;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.PageBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiListener;
import app.group.GroupApi;
import app.user.ApiHolder;

/**
 * The groups the user saved to contacts; a tap opens the group's chat.
 */
public class SavedGroupsActivity extends WKBaseActivity<PageBinding> {
    public final GroupsAdapter adapter = new GroupsAdapter();

    /** Rows of the saved groups, showing each group's name. */
    public static final class GroupsAdapter extends com.chad.library.adapter.base.e {
        public GroupsAdapter() {
            super(R.layout.item_saved_group_layout, new ArrayList<>());
        }

        @Override
        public void j(BaseViewHolder holder, Object item) {
            holder.setText(R.id.nameTv, ((GroupEntity) item).name);
        }
    }

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_common_list_layout);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = wkVBinding.find(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        MultiListener listener = new MultiListener(this, 0);
        adapter.setOnItemClickListener((a, view, position) -> listener.onItemClick(adapter, view, position));
        // The server's answer is cast to a raw List and handed to adapter.A; its items must be
        // GroupEntity for the cast in j.
        ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class).getMyGroups(),
                result -> adapter.A((List) result));
    }
}
