package app.chatpage;

/**
 * Marks the chat screen that hosts the chat toolbar's panels.
 */
public interface ChatPage {
}
