/*
 * Callback that takes a chat id, a channel type and an event code.
 */
package dispatch;

/**
 * Receives an event for a chat.
 */
public interface DispatchTarget {
    void dispatch(String chatId, byte channelType, int event);
}
