/*
 * Shows the contacts list as one scrolling list. A nested RecyclerView of header rows is added as
 * a header view of the friend adapter. Clicks on both adapters go to ContactsCallback, and
 * onItemClick tells header rows from friends by their type. Other modules can ask for a reload
 * through the two names registered with MessageSender. onResume reloads both parts every time the
 * tab comes back.
 */
package com.chat.uikit.fragment;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;
import com.chat.uikit.contacts.FriendUIEntity;
import com.chat.uikit.search.AddFriendsActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import app.chat.model.HeaderEntry;
import app.contacts.ui.FriendListAdapter;
import app.contacts.ui.FriendLoader;
import app.ui.listeners.ContactsCallback;
import app.ui.listeners.ContactsClickListener;
import database.AppDatabase;
import messaging.MessageSender;

/**
 * The contacts tab: the header rows other modules register (new friends, groups) above the friends
 * grouped by pinyin initial.
 */
public class ContactsFragment extends Fragment {
    /**
     * Both adapters are null until onCreateView, which is why the refresh methods check them
     * first.
     */
    public FriendListAdapter friendAdapter;
    public BaseQuickAdapter<HeaderEntry, BaseViewHolder> headerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_contacts_layout, container, false);
        // The badge shows the count and is hidden at zero or less.
        headerAdapter = new BaseQuickAdapter<HeaderEntry, BaseViewHolder>(R.layout.item_contacts_header_layout, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, HeaderEntry entry) {
                holder.setImageResource(R.id.iconIv, entry.iconResId);
                holder.setText(R.id.nameTv, entry.text);
                holder.setText(R.id.msgCountTv, String.valueOf(entry.badgeNum));
                holder.setGone(R.id.msgCountTv, entry.badgeNum <= 0);
            }
        };
        headerAdapter.setOnItemClickListener(new ContactsCallback(this, 0));
        // Nesting the header list as a header view of friendAdapter makes it scroll together with
        // the friends.
        RecyclerView headerList = new RecyclerView(requireContext());
        headerList.setLayoutManager(new LinearLayoutManager(requireContext()));
        headerList.setAdapter(headerAdapter);
        friendAdapter = new FriendListAdapter();
        friendAdapter.addHeaderView(headerList, 0, LinearLayoutManager.VERTICAL);
        // Both adapters get the same kind of callback; onItemClick separates header rows from
        // friends by type.
        friendAdapter.setOnItemClickListener(new ContactsCallback(this, 0));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(friendAdapter);
        view.findViewById(R.id.addIv).setOnClickListener(new ContactsClickListener(this, 1));
        // Callers can request a header reload (1) or a friend list reload (0) by these names,
        // without holding the fragment.
        MessageSender.registry.register("contacts_refresh_header", new ContactsCallback(this, 1));
        MessageSender.registry.register("contacts_refresh_list", new ContactsCallback(this, 0));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHeader();
        refreshList();
    }

    public void refreshHeader() {
        // These checks let a refresh message arriving before the view exists, or after detach, do
        // nothing.
        if (headerAdapter != null && getContext() != null) {
            ArrayList<HeaderEntry> entries = MessageSender.instance.query(getContext(), "contacts_header");
            // The new-friends row counts the friend requests not yet accepted.
            for (HeaderEntry entry : entries) {
                if ("friend".equals(entry.sid)) {
                    // Counts apply_tab rows whose status is "0"; three pending requests give a
                    // badge of 3.
                    entry.badgeNum = (int) DatabaseUtils.queryNumEntries(AppDatabase.INSTANCE.getDb(), "apply_tab", "status=?", new String[]{"0"});
                }
            }
            headerAdapter.setList(entries);
        }
    }

    public void refreshList() {
        if (friendAdapter != null) {
            // Replaces the whole friend list with a fresh load.
            friendAdapter.setList(FriendLoader.load());
        }
    }

    /** A header row runs its action; a friend row opens the chat with that friend. */
    public static void onItemClick(ContactsFragment fragment, BaseQuickAdapter adapter, int position) {
        // The adapter passed in is the one that was clicked, so position indexes that adapter's
        // own data.
        Object item = adapter.getData().get(position);
        if (item instanceof HeaderEntry) {
            ((HeaderEntry) item).action.onClick();
        } else if (item instanceof FriendUIEntity) {
            WKChannel channel = ((FriendUIEntity) item).channel;
            chat.ChatLauncher.INSTANCE.startChat(new chatlaunch.ChatOptions(fragment.requireContext(), channel.channelID, channel.channelType, 0L));
        }
    }

    /** Opens the screen for adding friends. */
    public static void handleClick(ContactsFragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), AddFriendsActivity.class));
    }

    /** Emits the stored version of channel, or channel itself when none is stored. */
    public static void loadChannel(ContactsFragment fragment, WKChannel channel, ObservableEmitter emitter) {
        // The stored channel wins over the one passed in; exactly one item is emitted, then the
        // stream completes.
        WKChannel stored = WKIM.getInstance().getChannelManager().getChannel(channel.channelID, channel.channelType);
        emitter.onNext(stored != null ? stored : channel);
        emitter.onComplete();
    }
}
