/*
 * Pairs a conversation with the flags that tell the list which parts of its row to update.
 */
package com.chat.uikit.enity;

import com.lorvevan.wukongim.entity.WKUIConversationMsg;

/**
 * One row of the conversation list: the conversation, whether a call is going on in it, and which
 * parts of the row need redrawing.
 */
public class ChatConversationMsg {
    public WKUIConversationMsg uiConversationMsg;
    public int isCalling;
    /**
     * The reset flags start false, so a new row asks for no partial redraw.
     */
    public boolean isResetCounter;
    public boolean isResetTime;
    public boolean isResetReminders;
    public boolean isRefreshStatus;

    public ChatConversationMsg(WKUIConversationMsg uiConversationMsg) {
        this.uiConversationMsg = uiConversationMsg;
    }
}
