// Stand-in for a shrinker-renamed Material interface: told when a font has been loaded.
package com.google.android.material.button;

import android.graphics.Typeface;

/**
 * Told when a font has been loaded.
 */
public interface a_2 {
    void g(Typeface typeface);
}
