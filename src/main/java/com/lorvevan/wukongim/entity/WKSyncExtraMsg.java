/*
 * Plain data holder with WKMsgExtra's stored fields in snake_case, plus message_seq. It has no
 * decoded model, so edited content stays a raw string here.
 */
package com.lorvevan.wukongim.entity;

/**
 * A message's changing part as the server returns it in an extra sync.
 */
public class WKSyncExtraMsg {
    public String message_id;
    public long message_seq;
    public String channel_id;
    public byte channel_type;
    public int readed;
    public int readed_count;
    public int unread_count;
    public int revoke;
    public String revoker;
    public int is_mutual_deleted;
    public int is_pinned;
    public String content_edit;
    public long edited_at;
    public long extra_version;
}
