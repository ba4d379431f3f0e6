/*
 * Shows one choice for each label of the mute_durations array and lets a MultiListener of kind 19
 * handle taps on them. On save it sends the chosen option's key for the member to
 * GroupApi.setMemberForbidden.
 */
package com.chat.uikit.group;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.google.android.material.internal.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiListener;
import app.group.GroupApi;
import app.user.ApiHolder;
import mute.MuteOption;
import mute.MuteOptionAdapter;

/**
 * Mutes one member of a group ("groupId" and "uid" extras) for a chosen time; closes once the
 * server agrees.
 */
public class SingleMuteActivity extends WKBaseActivity<PageBinding> {
    public static int initMarker;
    public MuteOptionAdapter adapter;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_single_mute_layout);
    }

    @Override
    public void initView() {
        List<MuteOption> options = new ArrayList<>();
        String[] labels = getResources().getStringArray(R.array.mute_durations);
        for (int i = 0; i < labels.length; i++) {
            // Keys follow the array order from 1: with labels A, B, C the keys are 1, 2, 3, so
            // reordering the array changes what each label sends.
            options.add(new MuteOption(labels[i], i + 1));
        }
        adapter = new MuteOptionAdapter(options);
        RecyclerView recyclerView = wkVBinding.find(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        MultiListener listener = new MultiListener(this, 19);
        adapter.setOnItemClickListener((a, view, position) -> listener.onListItemClick(adapter, view, position));
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.saveBtn).setOnClickListener(v -> {
            // Without a chosen option the save button does nothing.
            if (adapter.selected == null) {
                return;
            }
            JSONObject params = new JSONObject();
            // The member comes from the "uid" extra and the group from "groupId"; both are read
            // from the Intent at tap time.
            params.put("member_uid", getIntent().getStringExtra("uid"));
            // action is always 1 on this screen; only key varies.
            params.put("action", 1);
            params.put("key", ((MuteOption) adapter.selected).key);
            ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class)
                    .setMemberForbidden(getIntent().getStringExtra("groupId"), params), new CallbackDispatcher(this, 19));
        });
    }
}
