/*
 * Plain holder whose setting and header start as fresh default objects.
 */
package com.lorvevan.wukongim.entity;

/**
 * Options for one send: the message setting and header to use.
 */
public class WKSendOptions {
    public WKMsgSetting setting = new WKMsgSetting();
    public WKMsgHeader header = new WKMsgHeader();
}
