/*
 * Plain data holder with no logic; messages holds WKSyncMsg entries of the shape WKSyncMsg
 * describes.
 */
package com.lorvevan.wukongim.entity;

import java.util.List;

/**
 * The server's reply to a channel history sync: a range of messages and whether more follow.
 */
public class WKSyncChannelMsg {
    public long start_message_seq;
    public long end_message_seq;
    public int more;
    public List<WKSyncMsg> messages;
}
