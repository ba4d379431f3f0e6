/*
 * Plain holder; Id is a boxed Integer, so it may be null.
 */
package com.lorvevan.wukongim.entity;

/**
 * A server notice that a channel's conversation was removed; Id orders the notices.
 */
public class WKSyncNotification {
    public Integer Id;
    public String ChannelID;
    public byte ChannelType;
}
