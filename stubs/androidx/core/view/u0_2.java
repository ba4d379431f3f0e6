// Stand-in for a shrinker-renamed androidx.core view helper: hands on to the served ViewCompat.
package androidx.core.view;

import android.view.View;

public final class u0_2 {
    private u0_2() {
    }

    /** Asks for the window insets to be dispatched to view again. */
    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
