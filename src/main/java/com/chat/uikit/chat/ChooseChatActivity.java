/*
 * Lists every conversation the IM manager holds as a row with a check box and offers a confirm
 * button that gathers the checked channels. The activity builds its views in code, fills a shared
 * list in initView, and wires taps in initListener; both the adapter and the confirm handler work
 * on that same list, so the checked flags the rows show are the ones the handler reads. Row taps,
 * the contacts label and the final result are each handed to a listener or delegate built with the
 * activity and a fixed number.
 */
package com.chat.uikit.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ActionClickListener;
import app.chat.listeners.ContactSelectItem;
import app.chat.listeners.MultiActionListener;
import app.chat.service.CallbackDelegate;

/**
 * Screen for choosing the chats to forward to: the conversations with a check each; the confirm
 * button shows how many are checked and hands the chosen channels to the waiting forward.
 */
public class ChooseChatActivity extends WKBaseActivity<ChooseChatActivity.Binding> {
    /**
     * Holds only ContactSelectItem objects; it is typed Object because the adapter's constructor
     * takes List<Object>.
     */
    public final List<Object> chatList = new ArrayList<>();
    public TextView sureBtn;
    public ChatListAdapter adapter;

    @Override
    public Binding getViewBinding() {
        // Views are stacked top to bottom in the order added: the confirm button, the contacts
        // label, then the list.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView button = new TextView(this);
        button.setText(R.string.sure);
        // The button starts invisible, so it takes no taps until its visibility is changed.
        button.setVisibility(View.INVISIBLE);
        root.addView(button);
        TextView contactsTv = new TextView(this);
        contactsTv.setText(R.string.choose_contacts);
        contactsTv.setPadding(32, 32, 32, 32);
        root.addView(contactsTv);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        root.addView(recyclerView);
        return new Binding(root, recyclerView, button, contactsTv);
    }

    /**
     * Runs before initListener, which needs adapter to be non-null.
     */
    @Override
    public void initView() {
        sureBtn = wkVBinding.sureBtn;
        for (WKUIConversationMsg msg : WKIM.getInstance().getConversationManager().getAll()) {
            ContactSelectItem item = new ContactSelectItem();
            WKChannel channel = msg.getWkChannel();
            // A conversation without a channel object gets one built from its id and type, so
            // every row has a channel whose names can be read.
            item.channel = channel != null ? channel : new WKChannel(msg.channelID, msg.channelType);
            chatList.add(item);
        }
        adapter = new ChatListAdapter(chatList);
        wkVBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // A new MultiActionListener is made for each tap and given the adapter, the tapped view
        // and its position.
        adapter.setOnItemClickListener((a, view, position) -> new MultiActionListener(this, 0).onSelectItem(adapter, view, position));
        wkVBinding.contactsTv.setOnClickListener(new ActionClickListener(this, 6));
        sureBtn.setOnClickListener(v -> {
            // Channels are collected in list order, which is the order getAll returned; with
            // nothing checked an empty list is still passed on.
            ArrayList<WKChannel> chosen = new ArrayList<>();
            for (Object o : chatList) {
                // The cast holds because initView adds only ContactSelectItem objects; adding any
                // other type would throw ClassCastException here.
                ContactSelectItem item = (ContactSelectItem) o;
                if (item.checked) {
                    chosen.add(item.channel);
                }
            }
            new CallbackDelegate(this, 2).onChooseResult(chosen);
        });
    }

    /** One row per chat: its check and its name. */
    public static final class ChatListAdapter extends e {
        public ChatListAdapter(List<Object> data) {
            super(R.layout.item_choose_chat_layout, data);
        }

        @Override
        public void j(BaseViewHolder holder, Object item) {
            ContactSelectItem selectItem = (ContactSelectItem) item;
            WKChannel channel = selectItem.channel;
            // Picks the first non-empty of remark, name and id: a null remark with name "Team"
            // shows "Team", and with both null it falls back to the channel id.
            String name = !TextUtils.isEmpty(channel.channelRemark) ? channel.channelRemark
                    : !TextUtils.isEmpty(channel.channelName) ? channel.channelName : channel.channelID;
            holder.setText(R.id.nameTv, name);
            ((CheckBox) holder.getView(R.id.checkBox)).setChecked(selectItem.checked);
        }

        /**
         * Calls with payloads rebind the whole row through j rather than updating only part of it.
         */
        @Override
        protected void convert(BaseViewHolder holder, Object item, List<?> payloads) {
            j(holder, item);
        }
    }

    /** The screen's views. */
    public static final class Binding implements ViewBinding {
        public final LinearLayout root;
        public final RecyclerView recyclerView;
        public final TextView sureBtn;
        public final TextView contactsTv;

        public Binding(LinearLayout root, RecyclerView recyclerView, TextView sureBtn, TextView contactsTv) {
            this.root = root;
            this.recyclerView = recyclerView;
            this.sureBtn = sureBtn;
            this.contactsTv = contactsTv;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
