/*
 * Handles the cover upload of a single video message. When the cover succeeds, its URL goes on the
 * content and the video file upload starts. When it fails, the listener is told at once and the
 * file is never uploaded.
 */
package handler;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import app.sync2.TaskCallback;
import app.upload.FileUploader;
import app.upload.UploadCallback;
import app.upload.UploadManager;

/**
 * After a video message's cover is uploaded: keeps its URL, then uploads the video file itself.
 */
public final class VideoCoverUploadCallback implements UploadCallback {
    public final WKVideoContent content;
    public final WKMsg msg;
    public final IUploadAttacResultListener listener;

    public VideoCoverUploadCallback(WKVideoContent content, WKMsg msg, IUploadAttacResultListener listener) {
        this.content = content;
        this.msg = msg;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String fileUrl, Object payload, int index) {
        // Set before the file upload starts, so the content passed on to TaskCallback already
        // carries the cover URL.
        content.cover = fileUrl;
        // The plain upload path, without an index, because this message holds one file.
        String uploadPath = UploadManager.getUploadPath(msg.channelID, msg.channelType, content.localPath);
        FileUploader.instance.upload(uploadPath, content.localPath, "chat", msg.type, content.localPath,
                new TaskCallback(content, 16, listener, false));
    }

    @Override
    public void onError(String msg) {
        // The parameter msg hides the field of the same name; the error text is not used.
        listener.onUploadResult(false, content);
    }
}
