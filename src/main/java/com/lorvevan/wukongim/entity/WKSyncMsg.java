/*
 * Plain data holder; payload stays a raw map here, while a stored WKMsg keeps its content as a
 * JSON string that is decoded by type.
 */
package com.lorvevan.wukongim.entity;

import java.util.Map;

/**
 * A message as the server returns it in a sync reply (field names follow the server's JSON).
 */
public class WKSyncMsg {
    public String message_id;
    public long message_seq;
    public String client_msg_no;
    public String from_uid;
    public String channel_id;
    public byte channel_type;
    public long timestamp;
    public int is_deleted;
    public Map<String, Object> payload;
}
