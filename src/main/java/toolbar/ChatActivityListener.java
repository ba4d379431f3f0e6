/*
 * A single-method callback that receives the ChatActivity the tapped item acts on.
 */
package toolbar;

import com.chat.uikit.chat.ChatActivity;

/**
 * Runs when a chat toolbar item is tapped, with the chat screen it belongs to.
 */
public interface ChatActivityListener {
    void onChatActivity(ChatActivity activity);
}
