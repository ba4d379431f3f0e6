/*
 * Adds a two-argument setText that sets the text at once and, when animated is true, fades the
 * whole view from alpha 0 to 1 over 150 ms.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.widget.TextView;

/**
 * A text view whose text change can fade in; a change asked for while one is running waits in
 * pendingText.
 */
public class AnimatedTextView extends TextView {
    public CharSequence pendingText;
    public boolean pendingAnimate;

    public AnimatedTextView(Context context) {
        super(context);
    }

    /** Sets the text, fading it in when animated. */
    public void setText(CharSequence text, boolean animated) {
        setText(text);
        if (animated) {
            // Alpha is forced to 0 first, so the fade always starts from invisible, even when an
            // earlier fade stopped halfway.
            setAlpha(0f);
            animate().alpha(1f).setDuration(150).start();
        }
    }
}
