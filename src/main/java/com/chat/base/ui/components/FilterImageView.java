/*
 * Clips drawing to a rounded rectangle. setRadius stores the four corners in the eight-value array
 * that Path expects, and onDraw rebuilds the path for the current size before the image draws.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose corners can be rounded one by one; all zero draws a plain rectangle.
 */
public class FilterImageView extends AppCompatImageView {
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radii in pixels, clockwise from the top left. */
    public void setRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Each corner takes an x and a y radius. For example, setRadius(8, 8, 0, 0) gives
            // {8,8,8,8,0,0,0,0}, so the top corners are rounded and the bottom ones square.
            radii[i * 2] = corners[i];
            radii[i * 2 + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so that it follows size changes. The path and rect are reused
        // fields, so no objects are created per frame.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
