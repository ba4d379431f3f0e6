/*
 * Returning false makes MsgManager.receiveMessages skip the message, so it is not stored, counted
 * or passed to listeners.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

/**
 * Supplied by the app: decides whether a received message is stored.
 */
public interface IMessageStoreBeforeIntercept {
    boolean isSaveMsg(WKMsg msg);
}
