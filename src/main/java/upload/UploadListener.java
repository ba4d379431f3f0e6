/*
 * A single callback carrying the outcome code and message.
 */
package upload;

/**
 * Told the outcome of a file upload.
 */
public interface UploadListener {
    void onResult(int code, String msg);
}
