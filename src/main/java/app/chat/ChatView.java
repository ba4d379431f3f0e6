package app.chat;

/**
 * The chat screen as its helpers see it.
 */
public interface ChatView {
}
