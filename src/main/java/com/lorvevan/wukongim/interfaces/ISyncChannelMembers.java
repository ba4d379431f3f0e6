/*
 * Called for the memberUpdate command; without an implementation, such commands are ignored.
 */
package com.lorvevan.wukongim.interfaces;

/**
 * Supplied by the app: syncs a channel's members from the server.
 */
public interface ISyncChannelMembers {
    void onSyncChannelMembers(String channelId, byte channelType);
}
