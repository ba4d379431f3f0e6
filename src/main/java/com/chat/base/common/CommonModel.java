package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;

import callback.SyncCallback;

/**
 * Common lookups of the base module: a channel's info from the server.
 */
public final class CommonModel extends WKBaseModel {
    public static final CommonModel instance = new CommonModel();

    /** Fetches a channel's info; the listener gets the channel, or null when the request failed. */
    public void getChannel(String channelId, byte channelType, IChannelInfoListener listener) {
        request(createService(ApiService.class).getChannel(channelId, channelType), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                listener.onResult((WKChannel) result);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(null);
            }
        });
    }
}
