/*
 * MsgManager calls it on the main thread and always passes true as isEnd.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

/**
 * Told when a stored message changed (sent, failed, edited).
 */
public interface IRefreshMsg {
    void onRefresh(WKMsg msg, boolean isEnd);
}
