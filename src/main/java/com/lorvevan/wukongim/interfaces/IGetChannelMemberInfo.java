/*
 * ChannelMembersManager.getMember returns the direct answer to its caller, and stores any member
 * later passed to the listener.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

/**
 * Supplied by the app: looks up a channel member the SDK does not hold.
 */
public interface IGetChannelMemberInfo {
    WKChannelMember onResult(String channelId, byte channelType, String uid, IChannelMemberInfoListener listener);
}
