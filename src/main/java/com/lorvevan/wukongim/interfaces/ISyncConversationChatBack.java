/*
 * ConversationManager calls it from a worker thread, after storing the conversations and their
 * recent messages.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKSyncChat;

/**
 * Receives the conversations the app synced from the server; null when the request failed.
 */
public interface ISyncConversationChatBack {
    void onBack(WKSyncChat syncChat);
}
