/*
 * CommonListener extends this, so CommonModel.getChannelState's listener is also one of these.
 */
package com.chat.base.common;

import com.chat.base.entity.WKChannelState;

/**
 * Receives a channel's live state (such as a call going on); null when it could not be fetched.
 */
public interface ChannelListener {
    void onChannelState(WKChannelState state);
}
