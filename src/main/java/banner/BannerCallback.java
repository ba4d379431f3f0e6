/*
 * Single-method callback with a result code, a message and untyped banner data.
 */
package banner;

/**
 * Receives the banners shown on the main screen.
 */
public interface BannerCallback {
    void onBanners(int code, String msg, Object banners);
}
