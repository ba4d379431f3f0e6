/*
 * Single-method callback that hands one WKChannelMember back to the SDK.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

/**
 * Receives a channel member that the app looked up for the SDK.
 */
public interface IChannelMemberInfoListener {
    void onResult(WKChannelMember member);
}
