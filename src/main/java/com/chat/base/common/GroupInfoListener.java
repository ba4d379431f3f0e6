/*
 * A single-method callback: a status code, its message and the group's loaded entity.
 */
package com.chat.base.common;

import com.chat.base.entity.ChannelInfoEntity;

/**
 * Receives the loaded information of a group channel.
 */
public interface GroupInfoListener {
    void onChannelInfoResult(int code, String msg, ChannelInfoEntity channelInfoEntity);
}
