// Stand-in for a shrinker-renamed AndroidX class: the window insets controller before API 30.
package androidx.core.view;

import android.view.View;

/**
 * Controls the system bars of a view's window through view flags.
 */
public final class j0_2 {
    public final View view;

    public j0_2(View view) {
        this.view = view;
    }
}
