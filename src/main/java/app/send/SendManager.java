/*
 * Sends through the WKIM message manager. send turns a ForwardMessage into a fresh WKMsg and
 * passes it to sendMessage.
 */
package app.send;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

/**
 * Sends chat messages through the IM SDK.
 */
public class SendManager {
    /**
     * The shared instance, though the public constructor still allows others.
     */
    public static final SendManager sender = new SendManager();

    public void sendMessage(WKMsg msg) {
        WKIM.getInstance().getMsgManager().sendMessage(msg);
    }

    /** Sends a forwarded content to its channel. */
    public void send(ForwardMessage message) {
        // A new WKMsg per call, so sending the same ForwardMessage twice makes two separate
        // messages.
        WKMsg msg = new WKMsg();
        msg.channelID = message.channel.channelID;
        msg.channelType = message.channel.channelType;
        msg.type = message.content.type;
        // The content object itself is attached, not a copy.
        msg.baseContentMsgModel = message.content;
        msg.setChannelInfo(message.channel);
        sendMessage(msg);
    }
}
