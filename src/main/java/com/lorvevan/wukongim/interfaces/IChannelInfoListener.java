/*
 * Callback type that IGetChannelInfo's lookup takes for delivering a channel.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannel;

/**
 * Receives a channel that the app looked up for the SDK.
 */
public interface IChannelInfoListener {
    void onResult(WKChannel channel);
}
