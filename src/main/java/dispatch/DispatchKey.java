/*
 * Immutable pair of chat id and channel type, set once in the constructor.
 */
package dispatch;

/**
 * The chat an event is dispatched for.
 */
public final class DispatchKey {
    public final String chatId;
    public final byte channelType;

    public DispatchKey(String chatId, byte channelType) {
        this.chatId = chatId;
        this.channelType = channelType;
    }
}
