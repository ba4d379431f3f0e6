/*
 * Single-method callback that takes the cropped image's file path.
 */
package app.crop;

/**
 * Receives the path of a cropped image.
 */
public interface CropResultListener {
    void onResult(String path);
}
