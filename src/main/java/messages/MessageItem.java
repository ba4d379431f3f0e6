/*
 * Base class of chat rows, carrying only the mutable marked flag, which is false by default.
 */
package messages;

/**
 * A row of the chat message list; marked highlights the row the chat was opened at.
 */
public class MessageItem {
    public boolean marked;
}
