/*
 * A plain View whose whole look is one translucent white background, set when it is built.
 */
package com.chat.base.views.blurview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A frosted layer laid over content; drawn as a translucent white veil.
 */
public class ShapeBlurView extends View {
    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 160 out of 255 makes the veil about 63% opaque, so content beneath still
        // shows through.
        setBackgroundColor(Color.argb(160, 255, 255, 255));
    }
}
