/*
 * Contract for a blurer: prepare it with a target bitmap and radius, blur bitmap pairs, then
 * release.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapBlurer {

    boolean prepare(Context context, Bitmap bitmap, float v);

    void blur(Bitmap bitmap1, Bitmap bitmap2);

    void release();
}
