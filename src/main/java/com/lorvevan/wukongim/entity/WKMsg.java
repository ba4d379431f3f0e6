/*
 * Mutable record that MsgDbManager fills from a joined message and message_extra row and writes
 * back through its values. The nested objects start non-null so readers can set their fields in
 * place.
 */
package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.HashMap;

/**
 * One chat message as stored locally and sent over the IM connection.
 */
public class WKMsg {
    /** Send states. */
    public static final int SENDING = 0;
    public static final int SEND_SUCCESS = 1;
    public static final int SEND_FAIL = 2;

    public long clientSeq;
    public String messageID;
    public long messageSeq;
    public String clientMsgNO;
    public long timestamp;
    /**
     * Sort key for chat order, assigned by MsgDbManager.insert: messageSeq times 1000 for server
     * messages, or one past the channel's largest order for local ones.
     */
    public long orderSeq;
    public String fromUID;
    public String channelID;
    public byte channelType;
    public int type;
    public String content;
    public int status;
    public int voiceStatus;
    public int isDeleted;
    public WKMsgSetting setting = new WKMsgSetting();
    public WKMsgHeader header = new WKMsgHeader();
    public WKMessageContent baseContentMsgModel;
    public WKMsgExtra remoteExtra = new WKMsgExtra();
    public HashMap<String, Object> localExtraMap;
    private WKChannel channelInfo;

    public WKChannel getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(WKChannel channelInfo) {
        this.channelInfo = channelInfo;
    }
}
