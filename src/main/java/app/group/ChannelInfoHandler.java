/*
 * Takes a channel-info fetch's status code and message, and the entity that was fetched.
 */
package app.group;

import com.chat.base.entity.ChannelInfoEntity;

/**
 * Handles the channel info fetched for a group.
 */
public interface ChannelInfoHandler {
    void handleChannelInfo(int code, String msg, ChannelInfoEntity entity);
}
