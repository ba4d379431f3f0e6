/*
 * Saves fetched channel info in the IM SDK's channel store and ends the fetch for that channel.
 */
package handler;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;

/**
 * Stores channel info fetched for the IM SDK, so the SDK shows the channel's name and avatar.
 */
public final class ChannelInfoCallback implements IChannelInfoListener {
    public final String channelId;
    public final byte channelType;

    public ChannelInfoCallback(String channelId, byte channelType) {
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    public void onResult(WKChannel channel) {
        if (channel != null) {
            // The id and type this callback was built with are set first, so the channel is stored
            // under the key the fetch was made for.
            channel.channelID = channelId;
            channel.channelType = channelType;
            WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
        }
        // Runs even when channel is null, so the fetch always ends, with or without a result.
        WKIM.getInstance().getChannelManager().endFetch(channelId, channelType);
    }
}
