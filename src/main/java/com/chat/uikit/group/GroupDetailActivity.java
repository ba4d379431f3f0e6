/*
 * Drives the group detail screen. initView reads the group ID, sets up the member grid and the
 * image launchers, then draws the stored channel and loads the first page of members. initListener
 * wires the rows and a channel-info listener that redraws whenever this group changes. showChannel
 * is the one place that draws the name and notice from the local channel, and most paths end in
 * it. The avatar path runs from pick, to copy, to crop, to upload, and finally to a refreshed
 * channel avatar.
 */
package com.chat.uikit.group;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.glide.ChooseResult;
import com.chat.base.views.NoEventRecycleView;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.google.android.material.internal.CallbackDispatcher;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.MultiCallback;
import app.callback.MultiListener;
import app.group.GroupApi;
import app.group.GroupInfoPresenter;
import app.group.GroupInfoView;
import app.image.DurationFormatter;
import app.ui.DialogBuilder;
import app.upload.FileUploader;
import app.upload.UploadCallback;
import app.user.ApiHolder;
import members.GroupMemberAdapter;

/**
 * A group's details ("channelId" extra): name, notice, the member grid, and the rows that rename
 * it, set the user's remark, show its QR code, list all members and hand it to another owner; the
 * avatar is picked, cropped and uploaded; the mute row turns notifications off or on.
 */
public class GroupDetailActivity extends WKBaseActivity<PageBinding> implements GroupInfoView {
    /**
     * Key that adds the channel-info listener in initListener and removes it in onDestroy.
     */
    private static final String LISTENER_KEY = "GroupDetailActivity";
    /**
     * Every lookup and request on this screen uses it with channel type 2.
     */
    public String groupId;
    public GroupInfoPresenter presenter;
    public GroupMemberAdapter memberAdapter;
    /**
     * Receives the crop screen's result; a "path" extra from an OK result is uploaded.
     */
    public ActivityResultLauncher<Intent> cropLauncher;
    private ActivityResultLauncher<String> pickLauncher;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_group_detail_layout);
    }

    @Override
    public void initPresenter() {
        presenter = new GroupInfoPresenter(this);
    }

    @Override
    public void initView() {
        // "channelId" wins, with "groupId" as the fallback; when both are missing, groupId stays
        // null.
        groupId = getIntent().getStringExtra("channelId");
        if (groupId == null) {
            groupId = getIntent().getStringExtra("groupId");
        }
        memberAdapter = new GroupMemberAdapter(groupId, (byte) 2);
        NoEventRecycleView grid = wkVBinding.find(R.id.groupRecyclerView);
        // The member grid has 5 columns.
        grid.setLayoutManager(new GridLayoutManager(this, 5));
        grid.setAdapter(memberAdapter);
        // registerForActivityResult must run before the activity is started, so both launchers are
        // set up here rather than in the click handlers.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                uploadAvatar(result.getData().getStringExtra("path"));
            }
        });
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
        showChannel();
        loadMembers();
    }

    @Override
    public void initListener() {
        // Each row's screen receives the group through the "groupId" extra.
        wkVBinding.find(R.id.groupNameLayout).setOnClickListener(v -> open(UpdateGroupNameActivity.class));
        wkVBinding.find(R.id.remarkLayout).setOnClickListener(v -> open(WKSetGroupRemarkActivity.class));
        wkVBinding.find(R.id.groupQrLayout).setOnClickListener(v -> open(GroupQrActivity.class));
        wkVBinding.find(R.id.groupOwnerTransLayout).setOnClickListener(v -> open(TransferOwnerActivity.class));
        wkVBinding.find(R.id.groupLayout).setOnClickListener(v -> open(WKAllMembersActivity.class));
        wkVBinding.find(R.id.groupManageLayout).setOnClickListener(v -> open(GroupManageActivity.class));
        // The grid's empty leading entry (MultiListener gives it to the owner and managers) adds members.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A null member marks the grid's add entry; taps on real members do nothing here.
            if (((GroupMemberEntity) adapter.getData().get(position)).member == null) {
                startActivity(new Intent(this, ChooseContactsActivity.class).putExtra("type", 1).putExtra("groupId", groupId));
            }
        });
        // The notice goes through the presenter; the server refuses anyone but the owner and managers.
        wkVBinding.find(R.id.noticeLayout).setOnClickListener(v -> DialogBuilder.showInputDialog(this,
                getString(R.string.edit_group_notice), null, ((TextView) wkVBinding.find(R.id.groupNoticeTv)).getText().toString(),
                getString(R.string.group_notice), 500, notice -> presenter.updateInfo(groupId, 0, "notice", notice)));
        wkVBinding.find(R.id.groupAvatarLayout).setOnClickListener(v -> pickLauncher.launch("image/*"));
        wkVBinding.find(R.id.muteSwitchView).setOnClickListener(v -> {
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupId, (byte) 2);
            JSONObject params = new JSONObject();
            // The flag is flipped from the stored value; an unknown channel counts as unmuted, so
            // it sends 1.
            params.put("mute", channel != null && channel.mute == 1 ? 0 : 1);
            ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class).updateSetting(groupId, params),
                    new DurationFormatter(new MultiCallback(11, this, "mute"), 10));
        });
        // The group's info may arrive from the server after the screen opened.
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(LISTENER_KEY, (channel, isEnd) -> {
            // Refreshes for other channels are ignored.
            if (channel.channelID.equals(groupId) && channel.channelType == 2) {
                showChannel();
            }
        });
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen).putExtra("groupId", groupId));
    }

    private void showChannel() {
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupId, (byte) 2);
        if (channel != null) {
            ((TextView) wkVBinding.find(R.id.groupNameTv)).setText(channel.channelName);
            // The notice comes from remoteExtraMap; a missing map or key shows an empty notice.
            Object notice = channel.remoteExtraMap == null ? null : channel.remoteExtraMap.get("notice");
            ((TextView) wkVBinding.find(R.id.groupNoticeTv)).setText(notice == null ? "" : String.valueOf(notice));
        }
    }

    private void loadMembers() {
        // The page is reset so later paging starts from the first page: 20 members, empty search
        // key.
        memberAdapter.page = 1;
        WKIM.getInstance().getChannelMembersManager().getWithPageOrSearch(groupId, (byte) 2, "", 1, 20,
                new MultiListener(memberAdapter, 0));
    }

    /** The picked image goes through the crop screen (CallbackDispatcher), then is uploaded. */
    private void onImagePicked(Uri uri) {
        // A cancelled picker gives a null Uri, and nothing happens.
        if (uri == null) {
            return;
        }
        // A millisecond timestamp in the name keeps each copy from overwriting an earlier one.
        File file = new File(getCacheDir(), "group_avatar_" + System.currentTimeMillis() + ".jpg");
        try {
            copyToFile(uri, file);
        } catch (Exception e) {
            showToast(e.getMessage());
            return;
        }
        ChooseResult result = new ChooseResult();
        result.path = file.getAbsolutePath();
        ArrayList<ChooseResult> list = new ArrayList<>();
        list.add(result);
        // The single copied file is handed on as a one-element list.
        new CallbackDispatcher(this, 0).onChooseResult(list);
    }

    private void uploadAvatar(String path) {
        // A missing or empty path uploads nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // e.g. groupId "g1" gives apiBaseUrl() + "groups/g1/avatar"; the file is sent in the
        // "avatar" field.
        String url = MediaUrlHelper.apiBaseUrl() + "groups/" + groupId + "/avatar";
        FileUploader.instance.upload(url, path, "avatar", -1, path, new UploadCallback() {
            @Override
            public void onSuccess(String fileUrl, Object payload, int index) {
                // Only the channel's avatar is refreshed; a failure shows the message instead.
                WKIM.getInstance().getChannelManager().refreshAvatar(groupId, (byte) 2);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Result of changing one group setting (key): success refreshes the group, failure shows msg.
     */
    public static void onGroupResult(GroupDetailActivity activity, String key, int code, String msg) {
        // On 200, a fetch from the server is started and the stored data drawn at once; the
        // channel-info listener redraws when the fetch arrives.
        if (code == 200) {
            WKIM.getInstance().getChannelManager().fetchChannelInfo(activity.groupId, (byte) 2);
            activity.showChannel();
        } else {
            activity.showToast(msg);
        }
    }

    @Override
    public void onChannelInfoLoaded() {
        showChannel();
    }

    @Override
    public void onInfoUpdated(int type, String value, String extra) {
        showChannel();
        // The notice is set straight from value because the stored channel may not have it yet.
        if ("notice".equals(extra)) {
            ((TextView) wkVBinding.find(R.id.groupNoticeTv)).setText(value);
        }
    }

    @Override
    public void onMembersLoaded(List members) {
        // The loaded list is ignored, and the first page is reloaded instead.
        loadMembers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on return from the rename and remark screens.
        showChannel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed here so the listener no longer holds this finished activity.
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(LISTENER_KEY);
    }
}
