/*
 * Callback that toggles the checked state of one contact by its channel id.
 */
package contacts;

/**
 * Told to check or uncheck the contact with this channel id.
 */
public interface ChannelCheckListener {
    void toggleChannelCheck(String channelId);
}
