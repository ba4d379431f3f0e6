package app.chat.service;

import java.util.ArrayList;

/**
 * Callback that receives a loaded channel list in one call.
 */
public interface ChannelsListener {
    void onListLoaded(ArrayList channelList);
}
