/*
 * Gets an upload's outcome: a status code with the stored file's URL, or an error message.
 */
package app.load;

/**
 * Told the outcome of an upload: the status with the stored file's URL, or the error.
 */
public interface UploadListener {
    void onResult(int code, String url);

    void onError(String msg);
}
