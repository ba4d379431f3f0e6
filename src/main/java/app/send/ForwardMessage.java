/*
 * Immutable pair of what to send and where. SendManager.send copies the channel's ID and type and
 * the content's type into a new message.
 */
package app.send;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/**
 * One queued forward: a message content and the channel it goes to.
 */
public class ForwardMessage {
    public final WKMessageContent content;
    public final WKChannel channel;

    public ForwardMessage(WKMessageContent content, WKChannel channel) {
        this.content = content;
        this.channel = channel;
    }
}
