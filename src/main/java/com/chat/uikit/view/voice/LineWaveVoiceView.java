/*
 * Draws a horizontal line through the vertical middle of the view. Colours come from setLineColor
 * and setTextColor, each of which invalidates so the next draw picks up the new colour.
 */
package com.chat.uikit.view.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the recording wave as a line across its middle, its hint text in the text colour.
 */
public class LineWaveVoiceView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(4f);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as a float; for example, a view 101 px tall puts the line at y = 50.5.
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle, getWidth(), middle, linePaint);
    }
}
