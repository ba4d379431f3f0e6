/*
 * Wires up a search field, a result list and a link to MailListActivity. Pressing the keyboard's
 * search key hands the trimmed text to SearchUserActivity.search, and showUser later receives the
 * found user, if any, for the list. Taps on a row go to a CallbackHub of kind 0, and taps on a
 * row's child views go to a CallbackAdapter of kind 3.
 */
package com.chat.uikit.search;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;

import java.util.ArrayList;

import app.envelope.CallbackHub;
import app.searchuser.SearchUserView;
import app.upload.CallbackAdapter;
import searchbinding.AddFriendsBinding;

/**
 * The contacts tab's add-friend screen: searches a user, asks a found user to be a friend with a
 * remark, and opens the chat with one who already is, or the phone's contacts.
 */
public class AddFriendsActivity extends WKBaseActivity<AddFriendsBinding> implements SearchUserView {
    public static int initMarker;
    public AddFriendsBinding binding;
    public final SearchUserAdapter adapter = new SearchUserAdapter();

    @Override
    public AddFriendsBinding getViewBinding() {
        // The binding is also kept in a field for initView and initListener, so both rely on this
        // method running first.
        binding = AddFriendsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = binding.rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CallbackAdapter childClicks = new CallbackAdapter(this, 3);
        adapter.setOnItemChildClickListener((a, view, position) -> childClicks.onItemChildClick(adapter, view, position));
        CallbackHub rowClicks = new CallbackHub(this, 0);
        adapter.setOnItemClickListener((a, view, position) -> rowClicks.onItemClick(adapter, view, position));
    }

    @Override
    public void initListener() {
        binding.rootView.findViewById(R.id.mailListLayout).setOnClickListener(v -> startActivity(new Intent(this, MailListActivity.class)));
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled and consumed; other editor actions return false
            // and keep their default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SearchUserActivity.search(this, binding.searchEt.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    @Override
    public void showUser(SearchUserEntity entity) {
        ArrayList<SearchUserEntity> list = new ArrayList<>();
        // A null entity, or one without data, yields an empty list, so adapter.A always gets zero
        // or one entries.
        if (entity != null && entity.data != null) {
            list.add(entity);
        }
        adapter.A(list);
    }
}
