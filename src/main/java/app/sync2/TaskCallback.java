/*
 * Adapts an UploadCallback result to the IM SDK's IUploadAttacResultListener for one media message
 * content.
 */
package app.sync2;

import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;

import app.upload.UploadCallback;

/**
 * Finishes the upload of a media message's file: the stored file's URL is put into the content and
 * the SDK is told whether the upload worked.
 */
public final class TaskCallback implements UploadCallback {
    public final WKMediaMessageContent content;
    public final int kind;
    public final IUploadAttacResultListener listener;
    public final boolean flag;

    public TaskCallback(WKMediaMessageContent content, int kind, IUploadAttacResultListener listener, boolean flag) {
        this.content = content;
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void onSuccess(String fileUrl, Object payload, int index) {
        // The URL is written into the same content object before the SDK is notified, so on
        // success the SDK sees the uploaded address.
        content.url = fileUrl;
        listener.onUploadResult(true, content);
    }

    @Override
    public void onError(String msg) {
        // On failure the content goes back unchanged, keeping its earlier url, and the error text
        // is dropped.
        listener.onUploadResult(false, content);
    }
}
