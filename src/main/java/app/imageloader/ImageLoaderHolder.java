/*
 * Keeps a single image loader, built once with 0 and null, that all screens share.
 */
package app.imageloader;

/**
 * The one image loader the screens share.
 */
public final class ImageLoaderHolder {
    public static final androidx.core.util.c_2 imageLoader = new androidx.core.util.c_2(0, null);

    private ImageLoaderHolder() {
    }
}
