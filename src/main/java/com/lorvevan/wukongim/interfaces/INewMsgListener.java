/*
 * Also used for messages sent or stored locally, and for the history pages that MsgManager hands
 * back.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

import java.util.List;

/**
 * Receives messages that arrived over the connection.
 */
public interface INewMsgListener {
    void newMsg(List<WKMsg> msgs);
}
