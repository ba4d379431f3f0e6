/*
 * Draws one anti-aliased rounded rectangle held in a cached RectF. onBoundsChange and updateBounds
 * recompute that rectangle, and draw only paints it. draw reads radius directly, but changes to
 * padding or to the two flags take effect only after updateBounds runs again.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded rectangle in one colour, inset by the shadow padding when the card
 * uses compat padding.
 */
public class RoundedDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsF = new RectF();

    public RoundedDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    /** Recomputes the drawn area from bounds, or from the current bounds when null. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        // The bounds are copied into floats first so that the inset below can work in fractions of
        // a pixel.
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        if (useCompatPadding) {
            float horizontal = ShadowCalculator.horizontalPadding(padding, radius, preventCornerOverlap);
            float vertical = ShadowCalculator.verticalPadding(padding, radius, preventCornerOverlap);
            // inset shrinks each side by the given amount. For example, padding 4 with
            // preventCornerOverlap false removes 4 px from left and right and 6 px from top and
            // bottom.
            boundsF.inset(horizontal, vertical);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
