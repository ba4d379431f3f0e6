/*
 * Singleton model that fetches a channel through ApiService.getChannel. On success it saves the
 * channel with the IM SDK's channel manager before telling the optional listener. onFail does
 * nothing, so on failure the listener is not called and any stored channel stays as it was.
 */
package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;

import callback.SyncCallback;

/**
 * Fetches a channel's info from the API and stores it in the IM SDK.
 */
public final class ChannelModel extends WKBaseModel {
    public static final ChannelModel instance = new ChannelModel();

    private ChannelModel() {
    }

    /** The listener, when given, gets the fetched channel after it is stored. */
    public void fetchChannel(String channelId, byte channelType, IChannelInfoListener listener) {
        request(createService(ApiService.class).getChannel(channelId, channelType), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast matches getChannel's Observable<WKChannel>.
                WKChannel channel = (WKChannel) result;
                WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
                if (listener != null) {
                    listener.onResult(channel);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
