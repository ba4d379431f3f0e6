/*
 * Draws a filled circle centred in its bounds, with a diameter equal to the shorter side. The
 * colour is chosen from the active flag at each draw.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A dot drawn in one colour when active and another when not.
 */
public class ToggleDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int activeColor;
    private final int inactiveColor;
    private boolean active;

    public ToggleDrawable(int activeColor, int inactiveColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    public void setActive(boolean active) {
        // This only stores the flag and does not invalidate the drawable, so the new colour
        // appears only when something redraws it.
        this.active = active;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(active ? activeColor : inactiveColor);
        // For example, bounds (0, 0, 40, 20) give the centre (20, 10) and radius 10, so the dot
        // touches the top and bottom edges.
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(),
                Math.min(getBounds().width(), getBounds().height()) / 2f, paint);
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
