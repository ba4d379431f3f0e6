/*
 * Asks the SDK's conversation manager to sync the conversations, and ignores the result passed to
 * the callback.
 */
package app.chat.service;

import com.lorvevan.wukongim.WKIM;

/**
 * Brings the conversation list up to date with the server, as after the app was in the
 * background.
 */
public final class ChatSync {
    private ChatSync() {
    }

    public static void refresh() {
        WKIM.getInstance().getConversationManager().syncConversations(syncChat -> {
        });
    }
}
