/*
 * Handles the reply to a request for an upload address for one indexed item. On success it starts
 * the real upload through FileUploader with the returned url and file url, and on failure the
 * listener gets only the error text.
 */
package app.upload;

import com.chat.base.net.entity.UploadUrlEntity;

import callback.SyncCallback;

public final class ObjectUploadCallback implements SyncCallback {
    public final String fileName;
    public final Object extra;
    public final int index;
    public final UploadCallback errorListener;
    public final FileUploader uploader;

    public ObjectUploadCallback(FileUploader uploader, String fileName, Object extra, int index, UploadCallback errorListener) {
        this.uploader = uploader;
        this.fileName = fileName;
        this.extra = extra;
        this.index = index;
        this.errorListener = errorListener;
    }

    @Override
    public final void onFail(int errorCode, String error) {
        // The error code is dropped. Only the message reaches the listener.
        errorListener.onError(error);
    }

    @Override
    public final void onSuccess(Object result) {
        UploadUrlEntity entity = (UploadUrlEntity) result;
        String url = entity.url;
        FileUploader fileUploader = uploader;
        String name = fileName;
        Object payload = extra;
        String fileUrl = entity.data.fileUrl;
        int position = index;
        UploadCallback listener = errorListener;
        // The caller's own payload and index go through unchanged, where the file-name callbacks
        // pass the name twice and -1.
        FileUploader.uploadFile(fileUploader, url, name, payload, fileUrl, position, listener);
    }
}
