/*
 * Holds one synced reminder with its channel, message position, version and done state.
 */
package com.chat.uikit.enity;

/**
 * A reminder (mention, unread notice) as the server's reminder sync returns it.
 */
public class WKSyncReminder {
    public long id;
    public String message_id;
    public String channel_id;
    public byte channel_type;
    public long message_seq;
    public int reminder_type;
    public int is_locate;
    public String uid;
    public String text;
    public Object data;
    public long version;
    public int done;
    public String publisher;
}
