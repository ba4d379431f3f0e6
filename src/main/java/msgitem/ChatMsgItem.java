/*
 * Chat row holding one WKMsg, which can be replaced later, plus the inherited marked flag.
 */
package msgitem;

import com.lorvevan.wukongim.entity.WKMsg;

import messages.MessageItem;

/**
 * One row of the chat list: the message it shows.
 */
public class ChatMsgItem extends MessageItem {
    public WKMsg wkMsg;

    public ChatMsgItem(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }
}
