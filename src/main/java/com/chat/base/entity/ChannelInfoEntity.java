package com.chat.base.entity;

/**
 * Channel details returned by the channel-info request.
 */
public class ChannelInfoEntity {
}
