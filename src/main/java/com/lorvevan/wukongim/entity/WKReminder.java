/*
 * Plain data holder mirroring the reminders table column by column; data is kept as an untyped
 * Object, while the table stores it as TEXT.
 */
package com.lorvevan.wukongim.entity;

/**
 * A reminder on a channel (a mention, a join request ...) that stays until it is done.
 */
public class WKReminder {
    public long reminderID;
    public String messageID;
    public String channelID;
    public byte channelType;
    public long messageSeq;
    public int type;
    public int isLocate;
    public String uid;
    public String text;
    public Object data;
    public long version;
    public int done;
    public String publisher;
}
