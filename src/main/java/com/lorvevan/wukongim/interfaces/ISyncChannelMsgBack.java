/*
 * MsgManager stores the page's messages it lacks, then reads the requested range from the store
 * again.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKSyncChannelMsg;

/**
 * Receives a channel history page from the app; null when the request failed.
 */
public interface ISyncChannelMsgBack {
    void onBack(WKSyncChannelMsg syncChannelMsg);
}
