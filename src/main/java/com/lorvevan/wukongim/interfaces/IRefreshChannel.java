/*
 * isEnd is true for a single change and for the last channel of a batch.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannel;

/**
 * Told when a channel's stored info changed.
 */
public interface IRefreshChannel {
    void onRefreshChannel(WKChannel channel, boolean isEnd);
}
