/*
 * A single-method callback taking a status code, its message and the channel entity.
 */
package com.chat.base.common;

import com.chat.base.entity.ChannelInfoEntity;

/**
 * Receives the info of a channel fetched from the server.
 */
public interface ChannelInfoListener {
    void onChannelInfo(int code, String msg, ChannelInfoEntity entity);
}
