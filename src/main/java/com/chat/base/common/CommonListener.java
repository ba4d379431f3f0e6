package com.chat.base.common;

/**
 * Receives a channel's state (such as a call going on in it), as a channel listener.
 */
public interface CommonListener extends ChannelListener {
}
