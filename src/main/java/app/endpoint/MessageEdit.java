/*
 * Mutable holder naming the channel, its type, the message and the new content.
 */
package app.endpoint;

/**
 * A request to replace the content of a sent message.
 */
public class MessageEdit {
    public String channelId;
    public byte channelType;
    public String messageId;
    public String content;
}
