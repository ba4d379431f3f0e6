// Stand-in for a shrinker-renamed androidx.core interface: OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

/** Takes the insets given to a view and returns what is left of them. */
public interface b0_2 {
    s2_2 e0(View view, s2_2 insets);
}
