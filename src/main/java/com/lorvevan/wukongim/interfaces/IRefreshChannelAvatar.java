/*
 * ChannelManager calls it on the main thread when the server sends an avatarUpdate command.
 */
package com.lorvevan.wukongim.interfaces;

/**
 * Supplied by the app: called when a channel's avatar changed.
 */
public interface IRefreshChannelAvatar {
    void onRefreshChannelAvatar(String channelId, byte channelType);
}
