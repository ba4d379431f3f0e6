/*
 * Immutable record of a Bitmap, a fromCache flag, a ResponseCallback and a WKBaseActivity.
 */
package app.chat.model;

import android.graphics.Bitmap;

import app.storage.ResponseCallback;
import com.chat.base.base.WKBaseActivity;

public final class ImageResult {
    public final Bitmap bitmap;
    public final boolean fromCache;
    public final ResponseCallback source;
    public final WKBaseActivity request;
    /**
     * The activity is the first argument but is stored in request, and the bitmap is stored in
     * bitmap.
     */
    public ImageResult(WKBaseActivity handler, Bitmap res, boolean cached, ResponseCallback responseHandler) { this.bitmap = res; this.fromCache = cached; this.source = responseHandler; this.request = handler; }
}
