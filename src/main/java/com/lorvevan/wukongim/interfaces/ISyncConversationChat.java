/*
 * ConversationManager passes the newest stored conversation version, with an empty lastMsgSeqs and
 * a msgCount of 20.
 */
package com.lorvevan.wukongim.interfaces;

/**
 * Supplied by the app: fetches the conversations changed since the given version.
 */
public interface ISyncConversationChat {
    void syncConversationChat(String lastMsgSeqs, int msgCount, long version, ISyncConversationChatBack back);
}
