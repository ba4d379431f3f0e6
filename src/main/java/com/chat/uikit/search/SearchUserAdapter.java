/*
 * Binds user search results to rows and registers both the apply button and the avatar for child
 * clicks, which SearchUserActivity forwards to its CallbackAdapter.
 */
package com.chat.uikit.search;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;

import java.util.ArrayList;

/**
 * Users found by a search: name, and an apply button while the user is not yet a friend.
 */
public final class SearchUserAdapter extends com.chad.library.adapter.base.e {
    public SearchUserAdapter() {
        super(R.layout.item_search_user_layout, new ArrayList<>());
        addChildClickViewIds(R.id.applyBtn, R.id.avatarIv);
    }

    @Override
    public void j(BaseViewHolder holder, Object item) {
        SearchUserEntity entity = (SearchUserEntity) item;
        holder.setText(R.id.nameTv, entity.data == null ? "" : entity.data.name);
        // The apply button is visible only when showApply is true and status is not 1. For
        // example, showApply true with status 1 hides it.
        holder.setGone(R.id.applyBtn, !entity.showApply || entity.status == 1);
    }
}
