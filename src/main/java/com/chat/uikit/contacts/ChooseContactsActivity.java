/*
 * Runs the friend picker. initView reads how the screen was opened, wires the friend list and a
 * horizontal strip of chosen friends, and starts loading friends on a background thread. Taps go
 * through onContactItemClick, which toggles a row's check and adds it to or removes it from the
 * strip, and refreshSelectedCount keeps the title button in step. The strip's contents are the
 * selection: submit reads them and either returns them to the caller, opens a one-to-one chat, or
 * sends them to the server to add to a group or create one.
 */
package com.chat.uikit.contacts;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.PageBinding;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.R;
import com.chat.uikit.group.GroupEntity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.List;

import app.chat.service.CallbackDelegate;
import app.contacts.ui.BackspaceKeyListener;
import app.contacts.ui.ChooseContactsCallback;
import app.contacts.ui.ProxyDecoder;
import app.group.GroupApi;
import app.group.ResultCallbackWrapper;
import app.user.ApiHolder;
import callback.SyncCallback;

/**
 * Chooses friends: to start a chat (one) or a group (several), to add to a group (mode 1, the
 * members already in it cannot be chosen), or to hand back to the caller ("chooseBack").
 */
public class ChooseContactsActivity extends WKBaseActivity<PageBinding> {
    /**
     * Comes from the "type" extra. A value of 1 means adding members to the group in groupId,
     * which changes both the single-choice path and the server call in submit.
     */
    public int mode;
    public String groupId;
    public String excludedIds;
    public List<WKChannel> selectedChannels;
    public ArrayList friendList = new ArrayList();
    /**
     * Passed on when a single choice opens a chat, so the chat can open at that message; it is 0
     * when absent.
     */
    public long messageSeq;
    /**
     * When set, submit hands the chosen channels back as the activity result instead of acting on
     * them.
     */
    public boolean chooseBack;
    /**
     * When set, the first tap on a choosable row ends the screen with that one friend.
     */
    public boolean singleChoose;
    public View titleRightView;
    public ContactsAdapter contactsAdapter;
    /**
     * Holds the same adapter instance as contactsAdapter; both are set together in initView.
     */
    public ContactsAdapter adapter;
    /**
     * Holds the chosen friends in the order they were picked; its data is exactly what submit acts
     * on.
     */
    public ProxyDecoder selectedAdapter;

    /** The friend rows with their check marks. */
    public static class ContactsAdapter extends BaseQuickAdapter<FriendUIEntity, BaseViewHolder> {
        public ContactsAdapter() {
            super(R.layout.item_choose_chat_layout, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, FriendUIEntity item) {
            // The user's own remark is shown instead of the channel name when the remark is not
            // empty.
            holder.setText(R.id.nameTv, TextUtils.isEmpty(item.channel.channelRemark) ? item.channel.channelName : item.channel.channelRemark);
            ((CheckBox) holder.getView(R.id.checkBox)).setChecked(item.check);
            // Rows that cannot be chosen are still drawn, at half opacity.
            holder.itemView.setAlpha(item.isCanCheck ? 1f : 0.5f);
        }

        public List<FriendUIEntity> getItems() {
            return getData();
        }

        public void setItems(List list) {
            setList(list);
        }
    }

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_choose_contacts_layout);
    }

    public ArrayList getAllFriends() {
        return friendList;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mode = intent.getIntExtra("type", 0);
        groupId = intent.getStringExtra("groupId");
        excludedIds = intent.getStringExtra("unVisibleUIDs");
        messageSeq = intent.getLongExtra("messageSeq", 0L);
        chooseBack = intent.getBooleanExtra("chooseBack", false);
        singleChoose = intent.getBooleanExtra("singleChoose", false);
        selectedChannels = (List<WKChannel>) intent.getSerializableExtra("selectedChannels");
        titleRightView = findViewById(R.id.titleRightLayout);
        contactsAdapter = new ContactsAdapter();
        adapter = contactsAdapter;
        contactsAdapter.setOnItemClickListener(new ChooseContactsCallback(this, 3));
        RecyclerView recyclerView = wkVBinding.find(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(contactsAdapter);
        selectedAdapter = new ProxyDecoder();
        selectedAdapter.removeListener = uid -> new CallbackDelegate(this, 0).toggleChannelCheck(uid);
        selectedAdapter.setOnItemClickListener(new ChooseContactsCallback(this, 0));
        RecyclerView selectedView = wkVBinding.find(R.id.selectUserRecyclerView);
        selectedView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedView.setAdapter(selectedAdapter);
        // Runs before anything is chosen, so the title button starts hidden.
        refreshSelectedCount();
        loadContacts();
    }

    @Override
    public void initListener() {
        EditText searchEt = wkVBinding.find(R.id.searchEt);
        searchEt.setOnKeyListener(new BackspaceKeyListener(selectedAdapter, searchEt));
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit runs the search with the whole current text, including an empty string
                // after the field is cleared.
                new CallbackDelegate(ChooseContactsActivity.this, 0).onSearch(s.toString());
            }
        });
        titleRightView.setOnClickListener(v -> submit());
    }

    /** Reads the friends off the main thread; the list is shown when they are ready. */
    public void loadContacts() {
        new Thread(new androidx.camera.camera2.internal.l_2(0, 7, this)).start();
    }

    /** Ticks or unticks a friend and keeps the chosen strip in step. */
    public static void onContactItemClick(ChooseContactsActivity activity, BaseQuickAdapter adapter, int position) {
        FriendUIEntity friend = (FriendUIEntity) adapter.getData().get(position);
        // Rows marked as not choosable, such as existing members when adding to a group, ignore
        // taps.
        if (!friend.isCanCheck) {
            return;
        }
        if (activity.singleChoose) {
            // A single-choice tap returns at once and never touches the strip or the count.
            activity.finishWith(java.util.Collections.singletonList(friend));
            return;
        }
        friend.check = !friend.check;
        // Only the tapped row is redrawn.
        adapter.notifyItemChanged(position, friend);
        List<FriendUIEntity> selected = activity.selectedAdapter.getData();
        if (friend.check) {
            activity.selectedAdapter.addData(friend);
        } else {
            // The match is by channel id and only the first match is removed; the break stops the
            // loop before the indexes shift.
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i).channel.channelID.equals(friend.channel.channelID)) {
                    activity.selectedAdapter.removeAt(i);
                    break;
                }
            }
        }
        activity.refreshSelectedCount();
    }

    /** The title's button shows how many are chosen and only while any are. */
    public void refreshSelectedCount() {
        int count = selectedAdapter.getData().size();
        TextView titleRightTv = findViewById(R.id.titleRightTv);
        if (titleRightTv != null) {
            // With three chosen, the confirm text is followed by (3); with none, the bare text is
            // shown.
            titleRightTv.setText(getString(R.string.common_sure) + (count > 0 ? "(" + count + ")" : ""));
        }
        // INVISIBLE rather than GONE keeps the button's space, so the title does not shift.
        titleRightView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void hideTitleRightLoading() {
        loadingPopup.d();
    }

    private void finishWith(List<FriendUIEntity> chosen) {
        // The channels are copied into an ArrayList because that is the Serializable form the
        // result extra is written in.
        ArrayList<WKChannel> channels = new ArrayList<>();
        for (FriendUIEntity friend : chosen) {
            channels.add(friend.channel);
        }
        Intent data = new Intent();
        data.putExtra("chooseBackData", channels);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void submit() {
        List<FriendUIEntity> selected = selectedAdapter.getData();
        // An empty choice does nothing.
        if (selected.isEmpty()) {
            return;
        }
        if (chooseBack) {
            finishWith(selected);
            return;
        }
        // One friend chosen outside group-adding mode opens a direct chat instead of creating a
        // one-person group.
        if (mode != 1 && selected.size() == 1) {
            WKChannel channel = selected.get(0).channel;
            chat.ChatLauncher.INSTANCE.startChat(new chatlaunch.ChatOptions(this, channel.channelID, channel.channelType, messageSeq));
            finish();
            return;
        }
        // Ids and names are filled in the same order, so the two arrays line up by position.
        JSONArray uids = new JSONArray();
        JSONArray names = new JSONArray();
        for (FriendUIEntity friend : selected) {
            uids.add(friend.channel.channelID);
            names.add(friend.channel.channelName);
        }
        JSONObject body = new JSONObject();
        body.put("members", uids);
        body.put("member_names", names);
        // The button is hidden while the request runs, which also blocks a second submit.
        titleRightView.setVisibility(View.INVISIBLE);
        loadingPopup.q();
        ChooseContactsCallback callback = new ChooseContactsCallback(this, 1);
        if (mode == 1) {
            // With the group's invite confirmation on, a plain member's choice goes to the managers
            // as an invitation (ChooseContactsCallback's other mode says it was sent).
            WKChannel group = WKIM.getInstance().getChannelManager().getChannel(groupId, (byte) 2);
            WKChannelMember self = WKIM.getInstance().getChannelMembersManager().getMember(groupId, (byte) 2, MediaUrlHelper.getUid());
            // invite is true only when the group's remote extras hold an invite value whose string
            // form is "1", and this user is either not found as a member or has role 0. For
            // example, invite 1 with role 0 calls inviteMembers, while role 1 calls addMembers.
            boolean invite = group != null && group.remoteExtraMap != null && "1".equals(String.valueOf(group.remoteExtraMap.get("invite")))
                    && (self == null || self.role == 0);
            GroupApi api = WKBaseModel.createService(GroupApi.class);
            ChooseContactsCallback result = invite ? new ChooseContactsCallback(this, 0) : callback;
            // Both calls go through the same request helper; the callback instance differs between
            // an invitation and a direct add.
            ApiHolder.sharedHelper.request(invite ? api.inviteMembers(groupId, body) : api.addMembers(groupId, body), new ResultCallbackWrapper(result::onResult, 0));
            return;
        }
        ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class).createGroup(body), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // A success is reported as code 200 with an empty message and the created group.
                callback.onGroupCreated(200, "", (GroupEntity) result);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure passes on the server's code and message with no group.
                callback.onGroupCreated(code, msg, null);
            }
        });
    }
}
