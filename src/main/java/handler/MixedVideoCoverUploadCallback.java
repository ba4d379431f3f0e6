/*
 * Handles the cover upload of a video item in a mixed-media message. On success the cover URL is
 * stored and counted as one upload, and the video file is then uploaded with the same shared
 * counters, index and message. On error the message is reported failed and the video file is never
 * uploaded.
 */
package handler;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.concurrent.atomic.AtomicInteger;

import app.upload.UploadCallback;

/**
 * After the cover of a mixed-media video is uploaded: keeps its URL, counts it, and uploads the
 * video itself.
 */
public final class MixedVideoCoverUploadCallback implements UploadCallback {
    public final AttachmentUploader uploader;
    public final WKMixedMessageContent.MediaItem item;
    public final WKMixedMessageContent content;
    public final IUploadAttacResultListener listener;
    public final int total;
    public final AtomicInteger successCount;
    public final AtomicInteger failedCount;
    public final WKMsg msg;
    /**
     * Passed on to uploadMixedVideo, which puts it in the video's upload path.
     */
    public final int originalIndex;

    public MixedVideoCoverUploadCallback(AttachmentUploader uploader, WKMixedMessageContent.MediaItem item, WKMixedMessageContent content,
                                         IUploadAttacResultListener listener, int total, AtomicInteger successCount,
                                         AtomicInteger failedCount, WKMsg msg, int originalIndex) {
        this.uploader = uploader;
        this.item = item;
        this.content = content;
        this.listener = listener;
        this.total = total;
        this.successCount = successCount;
        this.failedCount = failedCount;
        this.msg = msg;
        this.originalIndex = originalIndex;
    }

    @Override
    public void onSuccess(String fileUrl, Object payload, int index) {
        item.cover = fileUrl;
        // The cover counts as one upload on its own; the video file adds a second count when its
        // upload succeeds.
        AttachmentUploader.checkUploadComplete(content, listener, total, successCount, failedCount);
        // The video upload starts only after the cover URL is on the item, so a failed cover
        // leaves the video unsent.
        uploader.uploadMixedVideo(msg, item, content, listener, total, successCount, failedCount, originalIndex);
    }

    @Override
    public void onError(String msg) {
        // This parameter hides the msg field; the error text is ignored and only the shared
        // failure is reported.
        AttachmentUploader.reportFailure(content, listener, failedCount);
    }
}
