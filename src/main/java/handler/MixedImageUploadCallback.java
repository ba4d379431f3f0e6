/*
 * Handles the result of one file upload that belongs to a mixed-media message. On success the URL
 * goes on the item and the upload is counted in the counters shared with the message's other
 * uploads. On error the shared failure is reported once.
 */
package handler;

import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.concurrent.atomic.AtomicInteger;

import app.upload.UploadCallback;

/**
 * After one file of a mixed-media message is uploaded: keeps its URL on the item and counts it.
 */
public final class MixedImageUploadCallback implements UploadCallback {
    public final AttachmentUploader uploader;
    public final WKMixedMessageContent.MediaItem item;
    public final WKMixedMessageContent content;
    public final IUploadAttacResultListener listener;
    public final int total;
    /**
     * Both counters belong to the whole message, not to this one file, so every callback of the
     * message sees the same counts.
     */
    public final AtomicInteger successCount;
    public final AtomicInteger failedCount;

    public MixedImageUploadCallback(AttachmentUploader uploader, WKMixedMessageContent.MediaItem item, WKMixedMessageContent content,
                                    IUploadAttacResultListener listener, int total, AtomicInteger successCount, AtomicInteger failedCount) {
        this.uploader = uploader;
        this.item = item;
        this.content = content;
        this.listener = listener;
        this.total = total;
        this.successCount = successCount;
        this.failedCount = failedCount;
    }

    @Override
    public void onSuccess(String fileUrl, Object payload, int index) {
        // The URL is set before counting, so when the last count reports success, every counted
        // item already has its URL.
        item.url = fileUrl;
        AttachmentUploader.checkUploadComplete(content, listener, total, successCount, failedCount);
    }

    @Override
    public void onError(String msg) {
        // The error text is not passed on; only the shared failure counter and the listener are
        // involved.
        AttachmentUploader.reportFailure(content, listener, failedCount);
    }
}
