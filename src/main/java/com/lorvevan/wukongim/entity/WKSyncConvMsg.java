/*
 * Plain data holder whose channel, unread, timestamp, last-message and version fields line up with
 * the columns of the local conversation table.
 */
package com.lorvevan.wukongim.entity;

import java.util.List;

/**
 * One conversation in a conversation sync reply, with its newest messages.
 */
public class WKSyncConvMsg {
    public String channel_id;
    public byte channel_type;
    public int unread;
    public long timestamp;
    public long last_msg_seq;
    public String last_client_msg_no;
    public long version;
    public List<WKSyncMsg> recents;
}
