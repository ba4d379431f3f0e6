/*
 * Static helpers that paint drawables into bitmaps.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/**
 * Drawables made in code.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** An underline: a bitmap of the given width with a 1dp line of the colour at its bottom. */
    public static BitmapDrawable createLineDrawable(Context context, int width, int color) {
        // Height is the display density rounded, never below one pixel: density 2.75 gives 3 px,
        // and 0.4 rounds to 0 and becomes 1.
        int height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(color);
        // The rectangle covers the whole bitmap, width by height.
        new Canvas(bitmap).drawRect(0, 0, width, height, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
