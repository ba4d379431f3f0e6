package a1;

/**
 * Marks a handler that works for the chat screen's input panel.
 */
public interface ChatPanelHolder {
}
