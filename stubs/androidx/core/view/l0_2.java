// Stand-in for a shrinker-renamed AndroidX class: the window insets controller of API 30+.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Controls the system bars through the platform controller (c) of a view's window (b).
 */
public final class l0_2 {
    public View b;
    public WindowInsetsController c;

    public l0_2(View view) {
        this.b = view;
        this.c = view == null ? null : view.getWindowInsetsController();
    }
}
