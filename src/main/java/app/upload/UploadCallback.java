/*
 * Success hands back the URL with the caller's own payload and index; failure gives only a
 * message.
 */
package app.upload;

/**
 * Told the outcome of a file upload: the stored file's URL with the caller's payload and index,
 * or the error.
 */
public interface UploadCallback {
    void onSuccess(String url, Object payload, int index);

    void onError(String msg);
}
