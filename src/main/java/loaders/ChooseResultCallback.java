package loaders;

import app.imageloader.ImageSelectCallback;

/**
 * Receives the images or videos the user chose in the picker.
 */
public interface ChooseResultCallback extends ImageSelectCallback {
}
