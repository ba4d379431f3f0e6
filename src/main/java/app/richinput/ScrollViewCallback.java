/*
 * Single-method callback, so it can be given as a lambda that receives the scrolled view.
 */
package app.richinput;

import androidx.core.widget.NestedScrollView;

/**
 * Told when a nested scroll view has scrolled.
 */
public interface ScrollViewCallback {
    void onNestedScroll(NestedScrollView nestedScrollView);
}
