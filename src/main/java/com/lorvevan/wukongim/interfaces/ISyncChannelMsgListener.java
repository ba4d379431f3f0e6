/*
 * MsgManager calls it with the oldest stored seq as the start, and 0 for both the end and
 * pullMode.
 */
package com.lorvevan.wukongim.interfaces;

/**
 * Supplied by the app: fetches a range of a channel's history from the server.
 */
public interface ISyncChannelMsgListener {
    void syncChannelMsgs(String channelId, byte channelType, long startMessageSeq, long endMessageSeq, int limit, int pullMode, ISyncChannelMsgBack back);
}
