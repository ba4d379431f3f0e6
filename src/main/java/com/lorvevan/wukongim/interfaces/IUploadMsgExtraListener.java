/*
 * Called after the edit is already stored and shown, so a failed upload leaves the local edit in
 * place.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsgExtra;

/**
 * Supplied by the app: uploads a message's edited content.
 */
public interface IUploadMsgExtraListener {
    void onUpload(WKMsgExtra msgExtra);
}
