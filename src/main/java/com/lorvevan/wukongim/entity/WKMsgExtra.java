/*
 * Plain data holder mirrored by the message_extra table. contentEditMsgModel is not stored; it is
 * decoded from contentEdit when a message is read.
 */
package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/**
 * The changing part of a stored message: read counts, revoke, edit and pin state.
 */
public class WKMsgExtra {
    public String messageID;
    public String channelID;
    public byte channelType;
    public int readed;
    public int readedCount;
    public int unreadCount;
    public int revoke;
    public String revoker;
    public int isMutualDeleted;
    public int isPinned;
    public String contentEdit;
    public WKMessageContent contentEditMsgModel;
    public long editedAt;
    public long extraVersion;
}
