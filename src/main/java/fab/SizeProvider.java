/*
 * Geometry source: offsets and height come from getters, width is computed on request, and layout
 * params are created fresh.
 */
package fab;

import android.view.ViewGroup;

/**
 * Size and offsets of a button while it changes shape.
 */
public interface SizeProvider {
    int getOffsetX();

    int getOffsetY();

    int getHeight();

    int computeWidth();

    ViewGroup.LayoutParams createLayoutParams();
}
