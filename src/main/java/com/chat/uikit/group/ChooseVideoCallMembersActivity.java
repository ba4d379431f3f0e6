/*
 * Lets the user pick group members for a call. The search text, member taps and paging are handed
 * to helper objects: NavCallback for search and toggling, CallbackDispatcher for load-more. The
 * confirm button reads the checked flags back from the adapter's rows and returns their uids.
 */
package com.chat.uikit.group;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;
import com.google.android.material.internal.CallbackDispatcher;
import com.google.android.material.navigation.NavCallback;

import java.util.ArrayList;

import databinding.ChooseVideoCallBinding;

/**
 * Picks the members of a group call: a tap checks or unchecks a member, confirm returns the
 * checked uids ("uids" extra).
 */
public class ChooseVideoCallMembersActivity extends GroupMembersActivity<ChooseVideoCallBinding> {

    @Override
    public ChooseVideoCallBinding getViewBinding() {
        return ChooseVideoCallBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RecyclerView recyclerView() {
        return wkVBinding.recyclerView;
    }

    /**
     * Static accessor that hands this activity's binding to code outside the class.
     */
    public static ChooseVideoCallBinding bindingOf(ChooseVideoCallMembersActivity activity) {
        return activity.wkVBinding;
    }

    @Override
    public void initListener() {
        // One NavCallback serves both the search box and the member taps.
        NavCallback search = new NavCallback(this, 11);
        wkVBinding.searchEt.addTextChangedListener(new KeyWatcher(search));
        // The tap passes only the member's uid; the row's checked state is changed elsewhere.
        adapter.setOnItemClickListener((a, view, position) -> search.onMemberToggled(adapter.getData().get(position).member.memberUID));
        CallbackDispatcher pager = new CallbackDispatcher(this, 16);
        wkVBinding.refreshLayout.setOnLoadMoreListener(layout -> {
            // finishLoadMore is called right after advancing, so the loading indicator stops at
            // once rather than waiting for the next page.
            pager.onPageAdvance();
            layout.finishLoadMore();
        });
        wkVBinding.sureBtn.setOnClickListener(v -> {
            ArrayList<String> uids = new ArrayList<>();
            // Only rows currently in the adapter's data are read, and only those with checked
            // equal to 1 count.
            for (GroupMemberEntity entity : adapter.getData()) {
                if (entity.checked == 1) {
                    uids.add(entity.member.memberUID);
                }
            }
            // With nothing checked, a toast is shown and the screen stays open with no result set.
            if (uids.isEmpty()) {
                showToast(getString(R.string.please_choose_members));
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("uids", uids));
            finish();
        });
    }

    /** Hands each change of the search text to the member search listener. */
    static final class KeyWatcher implements TextWatcher {
        private final NavCallback listener;

        KeyWatcher(NavCallback listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The key is trimmed, so "  ann " searches for "ann" and a text of only spaces
            // searches for "".
            listener.onSearchKeyChanged(s.toString().trim());
        }
    }
}
