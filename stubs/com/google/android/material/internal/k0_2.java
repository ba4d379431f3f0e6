// Stand-in for a shrinker-renamed Material interface: ViewUtils.OnApplyWindowInsetsListener.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.s2_2;

/** Applies window insets to a view, given the view's padding before any insets. */
public interface k0_2 {
    s2_2 k(View view, s2_2 insets, l0_2 initialPadding);
}
