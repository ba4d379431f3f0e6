// Stand-in for a helper the shrinker renamed into the material package: applies a loaded typeface to a text view.
package com.google.android.material.internal;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Draws a text view with a typeface that may arrive later; a new typeface asks for a new layout.
 */
public class TypefaceTextHelper {
    public final TextView view;
    public Typeface typeface;

    public TypefaceTextHelper(TextView view) {
        this.view = view;
    }

    /** Keeps the typeface; false when it is the one already used. */
    public boolean setTypefaceInternal(Typeface typeface) {
        if (typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /** Applies the typeface and lays the text out again. */
    public void recalculate(boolean force) {
        view.setTypeface(typeface);
        if (force || view.isLaidOut()) {
            view.requestLayout();
        }
    }
}
