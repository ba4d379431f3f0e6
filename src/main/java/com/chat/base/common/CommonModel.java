/*
 * Singleton with two channel lookups built on WKBaseModel.request. getChannel adapts the
 * SyncCallback to an IChannelInfoListener itself: success gives the channel, failure gives null,
 * and nothing is stored. getChannelState passes the listener to a TypedDelegate instead.
 */
package com.chat.base.common;

import app.delegate.TypedDelegate;

import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;

import callback.SyncCallback;

/**
 * Common lookups of the base module: a channel's info and live state from the server.
 */
public final class CommonModel extends WKBaseModel {
    public static final CommonModel instance = new CommonModel();

    /** Fetches a channel's info; the listener gets the channel, or null when the request failed. */
    public void getChannel(String channelId, byte channelType, IChannelInfoListener listener) {
        request(createService(ApiService.class).getChannel(channelId, channelType), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // The listener must not be null, since both success and failure call it.
                listener.onResult((WKChannel) result);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(null);
            }
        });
    }

    /** Fetches a channel's live state (the call going on in it); the listener gets null on failure. */
    public void getChannelState(String channelId, byte channelType, CommonListener listener) {
        request(createService(ApiService.class).getChannelState(channelId, channelType), new TypedDelegate(listener, 20));
    }
}
