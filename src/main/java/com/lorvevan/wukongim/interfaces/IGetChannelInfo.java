/*
 * Hook the app implements; the lookup receives the channel key and an IChannelInfoListener for a
 * later answer.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannel;

/**
 * Supplied by the app: looks up a channel the SDK does not hold; returns it at once or later through the listener.
 */
public interface IGetChannelInfo {
    WKChannel onGetChannelInfo(String channelId, byte channelType, IChannelInfoListener listener);
}
