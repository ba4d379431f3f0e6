// Stand-in for a shrinker-renamed Material class: keeps the typeface of a text and whether it must be redrawn.
package com.google.android.material.internal;

import android.graphics.Typeface;

/**
 * Holds a text's typeface; m sets it and tells whether it changed, i records a needed redraw.
 */
public final class d_2 {
    public Typeface typeface;
    public boolean dirty;

    public boolean m(Typeface newTypeface) {
        if (typeface == newTypeface) {
            return false;
        }
        typeface = newTypeface;
        dirty = true;
        return true;
    }

    public void i(boolean textChanged) {
        dirty = textChanged;
    }
}
