/*
 * When no uploader is set, MsgManager calls it at once with false and the message's unchanged
 * content.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/**
 * Receives the outcome of an attachment upload: the content with its remote urls, and whether to send.
 */
public interface IUploadAttacResultListener {
    void onUploadResult(boolean isSend, WKMessageContent messageContent);
}
