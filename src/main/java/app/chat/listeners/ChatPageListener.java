/*
 * Keeps the ChatActivity given at construction in a final public field.
 */
package app.chat.listeners;

import com.chat.uikit.chat.ChatActivity;

/**
 * Ties the pinned-message pager to the chat screen that shows it.
 */
public final class ChatPageListener {
    public final ChatActivity chatActivity;

    public ChatPageListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
