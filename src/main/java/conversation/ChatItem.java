/*
 * Chat list row that passes its message to ChatMsgItem and also keeps it in its own final field.
 */
package conversation;

import com.lorvevan.wukongim.entity.WKMsg;

import msgitem.ChatMsgItem;

/**
 * One row of the chat screen's message list.
 */
public class ChatItem extends ChatMsgItem {
    public final WKMsg message;

    public ChatItem(WKMsg message) {
        super(message);
        this.message = message;
    }
}
