/*
 * Read-only view of a size: width, height, start and end padding, and layout params.
 */
package sizes;

import android.view.ViewGroup;

/**
 * Size and paddings of a view in one of its states (such as a collapsed button).
 */
public interface SizeSpec {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
