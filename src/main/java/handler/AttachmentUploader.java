/*
 * Coordinates the uploads of one mixed-media message through two shared atomic counters. Each
 * upload's callback calls checkUploadComplete on success or reportFailure on error, so whichever
 * upload finishes last decides the outcome. A video item counts twice, once for its cover and once
 * for its file, because the cover's callback counts itself before uploadMixedVideo starts the
 * file.
 */
package handler;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.concurrent.atomic.AtomicInteger;

import app.upload.FileUploader;
import app.upload.UploadManager;

/**
 * Uploads the files of a mixed-media message. Every finished upload is counted; when all expected
 * uploads are done the message is reported uploaded, and the first failure reports it failed.
 */
public final class AttachmentUploader {

    /** Counts one finished upload; reports success once the count reaches the total. */
    public static void checkUploadComplete(WKMixedMessageContent content, IUploadAttacResultListener listener,
                                           int total, AtomicInteger successCount, AtomicInteger failedCount) {
        // Success fires only on the increment that lands exactly on total, and only while no
        // failure is recorded; with total 3 the third success reports and no later one does.
        if (successCount.incrementAndGet() == total && failedCount.get() == 0) {
            listener.onUploadResult(true, content);
        }
    }

    /** Reports the message failed, once, on its first failed upload. */
    public static void reportFailure(WKMixedMessageContent content, IUploadAttacResultListener listener, AtomicInteger failedCount) {
        // getAndIncrement returns the old count, so only the first failure sees 0; every later
        // failure stays silent.
        if (failedCount.getAndIncrement() == 0) {
            listener.onUploadResult(false, content);
        }
    }

    /** Uploads a video item whose cover is already uploaded. */
    public void uploadMixedVideo(WKMsg msg, WKMixedMessageContent.MediaItem item, WKMixedMessageContent content,
                                 IUploadAttacResultListener listener, int total, AtomicInteger successCount,
                                 AtomicInteger failedCount, int originalIndex) {
        String uploadPath = UploadManager.getIndexedUploadPath(msg.channelID, msg.channelType, item.localPath, "" + originalIndex);
        // The callback stores the video's URL on the item and counts the file as one more finished
        // upload.
        FileUploader.instance.upload(uploadPath, item.localPath, "chat", msg.type, item.localPath,
                new MixedImageUploadCallback(this, item, content, listener, total, successCount, failedCount));
    }
}
