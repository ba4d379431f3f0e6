/*
 * Conversation row with two lazily loaded links: the last message, found by clientMsgNo through
 * the message manager, and the channel, found through the channel manager. A found value is
 * cached, and the setters let callers prefill it.
 */
package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.WKIM;

/**
 * One row of the conversation list: the channel, its last message and unread count.
 */
public class WKUIConversationMsg {
    public String channelID;
    public byte channelType;
    public String clientMsgNo;
    public long lastMsgSeq;
    public long lastMsgTimestamp;
    public int unreadCount;
    /** The sync version stored with the conversation; a local save keeps it. */
    public long version;
    private WKMsg wkMsg;
    private WKChannel wkChannel;

    /** The last message, read from the database on first use. */
    public WKMsg getWkMsg() {
        // A null result is not remembered, so the lookup runs again on the next call; a row
        // without clientMsgNo never looks anything up.
        if (wkMsg == null && clientMsgNo != null) {
            wkMsg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(clientMsgNo);
        }
        return wkMsg;
    }

    public void setWkMsg(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }

    /** The conversation's channel, read from the database on first use. */
    public WKChannel getWkChannel() {
        // Looks up on every call while nothing is cached, even when channelID is null.
        if (wkChannel == null) {
            wkChannel = WKIM.getInstance().getChannelManager().getChannel(channelID, channelType);
        }
        return wkChannel;
    }

    public void setWkChannel(WKChannel wkChannel) {
        this.wkChannel = wkChannel;
    }
}
