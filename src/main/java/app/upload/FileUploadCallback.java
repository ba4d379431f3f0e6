/*
 * Handles the reply to a request for an upload address. On success it starts the real upload
 * through FileUploader with the returned url and file url, and on failure only the error text
 * reaches the listener.
 */
package app.upload;

import com.chat.base.net.entity.UploadUrlEntity;

import callback.SyncCallback;
import app.load.UploadListener;

public final class FileUploadCallback implements SyncCallback {
    public final String fileName;
    public final UploadListener errorListener;
    public final FileUploader uploader;

    public FileUploadCallback(FileUploader uploader, String fileName, UploadListener errorListener) {
        this.uploader = uploader;
        this.fileName = fileName;
        this.errorListener = errorListener;
    }

    @Override
    public final void onFail(int errorCode, String error) {
        errorListener.onError(error);
    }

    @Override
    public final void onSuccess(Object result) {
        UploadUrlEntity entity = (UploadUrlEntity) result;
        String url = entity.url;
        String fileUrl = entity.data.fileUrl;
        UploadListener listener = errorListener;
        // The file name fills both the name and payload slots, and the index is -1.
        FileUploader.uploadFile(uploader, url, fileName, fileName, fileUrl, -1, listener);
    }
}
