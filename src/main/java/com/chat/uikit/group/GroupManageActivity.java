/*
 * Reads the group's four settings from the stored channel's remoteExtraMap to set the switches,
 * then sends each later toggle to the server: three go through
 * GroupModelHolder.model.updateGroupSetting, and muting everyone goes through
 * GroupApi.setForbidden. When a callback reports a refusal, onSwitchUpdateFailed flips the switch
 * back while the reverting flag is up. Every change listener checks that flag first, so the
 * flip-back sends no request of its own. The handle built in initPresenter is passed to every
 * callback, so it must exist before any switch is toggled.
 */
package com.chat.uikit.group;

import action.GroupMemberActionListener;
import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import app.group.GroupApi;
import app.group.GroupManageResultCallback;
import app.group.GroupManageView;
import app.group.GroupModelHolder;
import app.group.GroupSettingCallback;
import app.group.ResultCallbackWrapper;
import group.GroupHandle;
import group.GroupManageHolder;
import ui.listener.SwitchClickListener;

/**
 * The group owner's settings ("groupId" extra): invite confirmation, muting everyone, forbidding
 * adding friends and showing history to new members; a change the server refuses is switched back.
 */
public class GroupManageActivity extends WKBaseActivity<PageBinding> implements GroupManageView {
    public String groupId;
    public GroupHandle handle;
    /**
     * True only while onSwitchUpdateFailed flips a switch back; the listeners send nothing while
     * it is set.
     */
    private boolean reverting;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_group_manage_layout);
    }

    @Override
    public void initPresenter() {
        handle = new GroupHandle(this);
    }

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupId, (byte) 2);
        // Without a stored channel or its remoteExtraMap, the switches keep their layout defaults.
        if (channel != null && channel.remoteExtraMap != null) {
            switchView(R.id.groupInviteConfirmSwitchView).setChecked(flag(channel, "invite"));
            switchView(R.id.allForbiddenSwitchView).setChecked(flag(channel, "forbidden"));
            switchView(R.id.forbiddenAddFriendSwitchView).setChecked(flag(channel, "forbidden_add_friend"));
            switchView(R.id.allowHistorySwitchView).setChecked(flag(channel, "allow_view_history_msg"));
        }
    }

    /**
     * True only for a value that prints as "1": a String "1" or an Integer 1 both pass, while
     * null, 0 or "1.0" give false.
     */
    private static boolean flag(WKChannel channel, String key) {
        Object value = channel.remoteExtraMap.get(key);
        return value != null && "1".equals(String.valueOf(value));
    }

    private SwitchView switchView(int id) {
        return wkVBinding.find(id);
    }

    @Override
    public void initListener() {
        bindSetting(R.id.groupInviteConfirmSwitchView, "invite");
        bindSetting(R.id.forbiddenAddFriendSwitchView, "forbidden_add_friend");
        bindSetting(R.id.allowHistorySwitchView, "allow_view_history_msg");
        // Removing members goes through the member-action row (SwitchClickListener kind 15).
        GroupManageHolder members = new GroupManageHolder();
        members.listener = new GroupMemberActionListener(this);
        wkVBinding.find(R.id.deleteLayout).setOnClickListener(new SwitchClickListener(members, 15));
        SwitchView forbiddenView = switchView(R.id.allForbiddenSwitchView);
        forbiddenView.setOnCheckedChangeListener((view, checked) -> {
            if (!reverting) {
                // Unlike the other three settings, this one uses its own API call and is sent as
                // the string "1" or "0".
                GroupModelHolder.model.request(WKBaseModel.createService(GroupApi.class).setForbidden(groupId, checked ? "1" : "0"),
                        new ResultCallbackWrapper(new GroupManageResultCallback(handle, forbiddenView, 0), 0));
            }
        });
    }

    /** A switch that sets one group setting to 1 or 0. */
    private void bindSetting(int id, String key) {
        SwitchView switchView = switchView(id);
        switchView.setOnCheckedChangeListener((view, checked) -> {
            if (!reverting) {
                // The callback gets the value the switch held before the tap, which is !checked.
                GroupModelHolder.model.updateGroupSetting(groupId, key, checked ? 1 : 0, new GroupSettingCallback(handle, switchView, groupId, !checked));
            }
        });
    }

    /** The server refused a change: the switch goes back and the reason is shown. */
    public void onSwitchUpdateFailed(SwitchView view, String msg) {
        // The flag goes up before setChecked, so if the flip fires the change listener, the
        // listener finds it set and sends nothing; it is lowered right after.
        reverting = true;
        view.setChecked(!view.isChecked());
        reverting = false;
        showToast(msg);
    }
}
