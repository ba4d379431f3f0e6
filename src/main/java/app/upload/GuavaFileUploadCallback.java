/*
 * Handles the reply to a request for an upload address, reporting to an x_2 listener. On success
 * it starts the real upload through FileUploader with the returned url and file url, and on
 * failure only the error text is passed on.
 */
package app.upload;

import com.chat.base.net.entity.UploadUrlEntity;
import com.google.common.reflect.x_2;

import callback.SyncCallback;

public final class GuavaFileUploadCallback implements SyncCallback {
    public final String fileName;
    public final x_2 errorListener;
    public final FileUploader uploader;

    public GuavaFileUploadCallback(FileUploader uploader, String fileName, x_2 errorListener) {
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
        x_2 listener = errorListener;
        // The file name fills both the name and payload slots, and the index is -1.
        FileUploader.uploadFile(uploader, url, fileName, fileName, fileUrl, -1, listener);
    }
}
