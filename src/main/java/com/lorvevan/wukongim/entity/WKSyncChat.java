/*
 * Plain holder of a list of WKSyncConvMsg entries, one per conversation.
 */
package com.lorvevan.wukongim.entity;

import java.util.List;

/**
 * The server's reply to a conversation sync.
 */
public class WKSyncChat {
    public List<WKSyncConvMsg> conversations;
}
