package endpoint;

import app.imageloader.ImageSelectCallback;

/**
 * Gets the images and videos (ChooseResult items) the user picked.
 */
public interface ChooseMediaCallback extends ImageSelectCallback {
}
