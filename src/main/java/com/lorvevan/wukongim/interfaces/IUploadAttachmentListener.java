/*
 * The implementation reports through the given listener; MsgManager itself does not wait for the
 * outcome.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

/**
 * Supplied by the app: uploads a media message's files before it is sent.
 */
public interface IUploadAttachmentListener {
    void onUploadAttachmentListener(WKMsg msg, IUploadAttacResultListener listener);
}
