/*
 * Runnable that reads the clicked message from the adapter and starts the chat for the activity's
 * channel. The message's orderSeq is the position to open at. kind is stored but not read in run.
 */
package app.searchmsg;

import com.chat.uikit.search.SearchMsgResultActivity;
import com.lorvevan.wukongim.entity.WKMsg;

import chat.ChatLauncher;
import chatlaunch.ChatOptions;

/**
 * Opens the chat of a found message around that message (kind 4: from the message search results).
 */
public final class SearchMsgClickAction implements Runnable {
    public final SearchMsgResultActivity activity;
    public final com.chad.library.adapter.base.e adapter;
    public final int position;
    public final int kind;

    public SearchMsgClickAction(SearchMsgResultActivity activity, com.chad.library.adapter.base.e adapter, int position, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The adapter's data must still hold a WKMsg at position when this runs. A shorter list
        // throws IndexOutOfBoundsException, and another element type throws ClassCastException.
        WKMsg msg = (WKMsg) adapter.getData().get(position);
        ChatLauncher.INSTANCE.startChat(new ChatOptions(activity, activity.channelId, activity.channelType, msg.orderSeq));
    }
}
