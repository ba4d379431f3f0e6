/*
 * Shows the friend list. initView decides once whether online state is shown and wires taps on a
 * row's content to open a chat. onResume reloads the whole list each time the screen comes back,
 * and a listener registered in initListener lets updates to the user's limits reach the screen
 * through ContactsActivityCallback.
 */
package com.chat.uikit.contacts;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.PageBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserLimit;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKChannel;

import app.contacts.ui.ContactsActivityCallback;
import app.contacts.ui.FriendListAdapter;
import app.contacts.ui.FriendLoader;
import messaging.MessageSender;

/**
 * The friends list as a screen of its own, showing who is online unless the user's limits hide it.
 */
public class ContactsActivity extends WKBaseActivity<PageBinding> {
    /** How the screen was opened; 0 is the plain list. */
    public static int mode;
    public UserLimit userLimit;
    public boolean onlineStatusVisible;
    public FriendListAdapter friendAdapter;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_contacts_layout);
    }

    @Override
    public void initView() {
        // The mode is static, so the screen opened most recently sets it for every instance.
        mode = getIntent().getIntExtra("mode", 0);
        userLimit = MediaUrlHelper.getUserLimitInfo().limit;
        // Online state is shown only when limits exist and hideFriendOnlineState is set to a value
        // other than 1. A missing limit or a null flag hides it.
        onlineStatusVisible = userLimit != null && userLimit.hideFriendOnlineState != null && userLimit.hideFriendOnlineState != 1;
        friendAdapter = new FriendListAdapter();
        friendAdapter.showOnlineStatus = onlineStatusVisible;
        friendAdapter.addChildClickViewIds(R.id.contentLayout);
        friendAdapter.setOnItemChildClickListener(new ContactsActivityCallback(this, 0));
        RecyclerView recyclerView = wkVBinding.find(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(friendAdapter);
    }

    @Override
    public void initListener() {
        // Registered under a fixed key, so an update posted under that key reaches this screen's
        // callback.
        MessageSender.registry.register("update_user_limit_for_contacts", new ContactsActivityCallback(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up friends that changed while another screen was on top.
        refreshFriendList();
    }

    public void refreshFriendList() {
        friendAdapter.setList(FriendLoader.load());
    }

    /** Redraws the rows, whose menus depend on the friends' current state. */
    public void refreshMenuItems() {
        friendAdapter.notifyDataSetChanged();
    }

    /** A tap on a friend's row opens the chat with them. */
    public static void onItemChildClick(ContactsActivity activity, BaseQuickAdapter adapter, int position) {
        WKChannel channel = ((FriendUIEntity) adapter.getData().get(position)).channel;
        // Passing sequence 0 gives no message to open the chat at.
        chat.ChatLauncher.INSTANCE.startChat(new chatlaunch.ChatOptions(activity, channel.channelID, channel.channelType, 0L));
    }
}
