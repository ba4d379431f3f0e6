/*
 * The result is handed a list, which the manager stores and then passes on, on the main thread.
 */
package com.lorvevan.wukongim.interfaces;

/**
 * Supplied by the app: fetches one page of a channel's members from the server.
 */
public interface IGetChannelMemberList {
    void request(String channelId, byte channelType, String keyword, int page, int limit, IChannelMemberListResult result);
}
