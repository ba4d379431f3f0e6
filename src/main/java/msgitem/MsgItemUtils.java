/*
 * Decides which side of the chat a message row belongs on, going by its sender.
 */
package msgitem;

import com.chat.base.config.MediaUrlHelper;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.lorvevan.wukongim.entity.WKMsg;

/**
 * Helpers for chat rows.
 */
public final class MsgItemUtils {
    /** A message from the logged-in user is on the sending side. */
    public static WKChatIteMsgFromType getFromType(WKMsg msg) {
        // A null fromUID never equals the uid, so such a message counts as received.
        return MediaUrlHelper.getUid().equals(msg.fromUID) ? WKChatIteMsgFromType.SEND
                : WKChatIteMsgFromType.RECEIVED;
    }
}
