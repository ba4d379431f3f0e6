/*
 * Shows the messages of one chat whose displayed text contains a keyword. initView reads the chat
 * and the keyword from the intent, sets up the list, and asks the message manager for the chat's
 * history. The callback filters those messages and hands the matches to the adapter. Row taps are
 * forwarded to a CallbackAdapter built with this activity, together with the adapter, view and
 * position.
 */
package com.chat.uikit.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.PageBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;
import java.util.List;

import app.upload.CallbackAdapter;

/**
 * The messages of a chat ("channelId", "channelType" extras) that contain a keyword ("keyword"
 * extra); a tap opens the chat at that message.
 */
public class SearchMsgResultActivity extends WKBaseActivity<PageBinding> {
    public static int initMarker;
    public String channelId;
    public byte channelType;
    public final MsgAdapter adapter = new MsgAdapter();

    /** Rows of the found messages, showing each one's text. */
    public static final class MsgAdapter extends com.chad.library.adapter.base.e {
        public MsgAdapter() {
            super(R.layout.item_search_msg_result_layout, new ArrayList<>());
        }

        @Override
        public void j(BaseViewHolder holder, Object item) {
            WKMsg msg = (WKMsg) item;
            // Text comes from the parsed content model when there is one, otherwise from the raw
            // content. The filter in initView uses the same rule, so each row shows the text that
            // matched.
            holder.setText(R.id.contentTv, msg.baseContentMsgModel != null ? msg.baseContentMsgModel.getDisplayContent() : msg.content);
        }
    }

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_common_list_layout);
    }

    @Override
    public void initView() {
        channelId = getIntent().getStringExtra("channelId");
        // The channel type defaults to 1 when the extra is absent.
        channelType = getIntent().getByteExtra("channelType", (byte) 1);
        String keyword = getIntent().getStringExtra("keyword");
        RecyclerView recyclerView = wkVBinding.find(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CallbackAdapter clicks = new CallbackAdapter(this, 0);
        adapter.setOnItemClickListener((a, view, position) -> clicks.onItemClick(adapter, view, position));
        // Matching runs inside the callback, over whatever messages it delivers.
        WKIM.getInstance().getMsgManager().getOrSyncHistoryMessages(channelId, channelType, 0, 1000, msgs -> {
            List<WKMsg> found = new ArrayList<>();
            for (WKMsg msg : msgs) {
                String text = msg.baseContentMsgModel != null ? msg.baseContentMsgModel.getDisplayContent() : msg.content;
                // contains is case-sensitive and matches substrings: the keyword "hi" matches
                // "this" but not "Hi". A null keyword matches nothing, leaving the list empty.
                if (keyword != null && text != null && text.contains(keyword)) {
                    found.add(msg);
                }
            }
            adapter.A(found);
        });
    }
}
