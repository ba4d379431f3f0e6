/*
 * A plain View subclass with only the two-argument constructor that layout inflation uses.
 */
package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round progress indicator laid over a media item while it loads.
 */
public class CircularProgressView extends View {
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
